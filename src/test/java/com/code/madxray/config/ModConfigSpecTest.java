/*
 * Builds a small spec against the config file, which is deleted before each test: a flag under a
 * nested section, a ranged number and a checked list. build() both defines and loads. Its second
 * call reads back what the first one saved, and each call reassigns the three value fields.
 */
package com.code.madxray.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.code.madxray.TestGame;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModConfigSpecTest {

    private ModConfigSpec.BooleanValue flag;
    private ModConfigSpec.IntValue number;
    private ModConfigSpec.ConfigValue<List<? extends String>> names;

    @BeforeEach
    void noFile() throws Exception {
        Files.createDirectories(TestGame.CONFIG.getParent());
        Files.deleteIfExists(TestGame.CONFIG);
    }

    private ModConfigSpec build() {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.push("outer");
        // The dotted key under "outer" is saved as outer, then inner, then flag.
        flag = builder.define("inner.flag", false);
        builder.pop();
        number = builder.defineInRange("number", 5, 0, 10);
        names = builder.defineList("names", List.of("a"), name -> !name.toString().isBlank());
        return builder.build();
    }

    @Test
    void saveWritesNestedJsonThatLoadsBack() throws Exception {
        ModConfigSpec spec = build();
        flag.set(true);
        number.set(7);
        names.set(List.of("x", "y"));
        spec.save();
        JsonObject root = JsonParser.parseString(Files.readString(TestGame.CONFIG)).getAsJsonObject();
        assertEquals(true, root.getAsJsonObject("outer").getAsJsonObject("inner").get("flag").getAsBoolean());

        build();
        assertEquals(true, flag.get());
        assertEquals(7, number.get());
        assertEquals(List.of("x", "y"), names.get());
    }

    @Test
    void loadKeepsDefaultsForMissingKeysClampsAndDropsRefusedElements() throws Exception {
        // The value -4 is below the range and is raised to 0. The blank " " fails the check and is
        // dropped, and the missing flag keeps false.
        Files.writeString(TestGame.CONFIG, "{\"number\": -4, \"names\": [\"ok\", \" \", \"fine\"]}");
        build();
        assertEquals(false, flag.get());
        assertEquals(0, number.get());
        assertEquals(List.of("ok", "fine"), names.get());
        number.set(99);
        assertEquals(10, number.get());
    }

    @Test
    void corruptFileLeavesTheValuesAsTheyWere() throws Exception {
        ModConfigSpec spec = build();
        number.set(8);
        // The JSON is truncated, so the failed load keeps 8 instead of the file's 3 or the default
        // 5.
        Files.writeString(TestGame.CONFIG, "{\"number\": 3,");
        spec.load();
        assertEquals(8, number.get());
    }
}
