/*
 * Drives a NameFilterListScreen through a class_310 client by clicking at coordinates, typing,
 * pressing keys and scrolling, then checks the texts render() drew at given positions and the set
 * the screen edits in place. Before each test the mod restarts with no config file, a parent
 * screen opens, and the list screen opens over a set holding minecraft:piglin with its search box
 * focused.
 */
package com.code.madxray.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.code.madxray.TestGame;
import com.mojang.authlib.GameProfile;

import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_640;

/** Drives the screen through the stand-in client, 400 x 240: the search box is at (205, 50). */
class NameFilterListScreenTest {

    private static final int TAB = 258;
    private static final int ENTER = 257;
    private static final int DOWN = 264;
    private static final int UP = 265;
    private static final int BACKSPACE = 259;

    /**
     * Tests compare it with assertSame to show that leaving the list returns to this very object.
     */
    private final class_437 parent = new class_437(class_2561.method_43470("Settings")) {
    };
    /**
     * The set must be mutable because the screen adds to it and removes from it. Its entry
     * minecraft:piglin is why that id is missing from the "pig" suggestions below.
     */
    private final Set<String> names = new HashSet<>(Set.of("minecraft:piglin"));
    private class_310 client;

    @BeforeEach
    void open() throws Exception {
        // Deletes the config file, so the save test can tell whether the screen wrote it.
        TestGame.start(null);
        client = new class_310(400, 240);
        client.field_1724 = new class_310.LocalPlayer(new GameProfile("Pigpen"));
        client.connection = new class_634(List.of(new class_640(new GameProfile("Steve")),
                new class_640(new GameProfile("Pigpen")), new class_640(new GameProfile("Piglet"))));
        client.method_1507(parent);
        open(names);
    }

    private void open(Set<String> set) {
        client.method_1507(new NameFilterListScreen(parent, "Names", set));
        client.click(210, 55);
    }

    /** The strings drawn at (x, y) or, for y &lt; 0, in the column x below the search box. */
    private List<String> drawn(int x, int y) {
        // A y below 0 selects the whole column under the search box, every text below y 72, which
        // covers the suggestion rows and the match-count line.
        return client.render().texts.stream()
                .filter(text -> text.x() == x && (y < 0 ? text.y() > 72 : text.y() == y))
                .map(class_332.Text::text).toList();
    }

    @Test
    void suggestionsListOtherPlayersFirstThenIdsWithTheSearchAfterTheColon() {
        client.type("pig");
        // Other players come first, so Piglet appears but the local player Pigpen does not. Then
        // come the ids containing the search, except the piglin already in the set. The count of 4
        // matches the four rows.
        assertEquals(List.of("Piglet", "minecraft:pig", "minecraft:piglin_brute", "minecraft:zombified_piglin",
                "Tab/Enter to add  (4 matches)"), drawn(210, -1));
    }

    @Test
    void suggestionsStopAtFortyAndHideWhenTheSearchIsEmptied() {
        client.type("e");
        List<String> shown = drawn(210, -1);
        assertEquals("Tab/Enter to add  (40 matches)", shown.get(shown.size() - 1));
        client.press(BACKSPACE);
        assertEquals(List.of(), drawn(210, -1));
    }

    @Test
    void keysAndClicksAddTheChosenSuggestion() {
        client.type("pig");
        // Three Downs and one Up end on minecraft:pig, the second row of the list above.
        client.press(DOWN);
        client.press(DOWN);
        client.press(DOWN);
        client.press(UP);
        client.press(ENTER);
        assertEquals(Set.of("minecraft:piglin", "minecraft:pig"), names);
        client.type("pig");
        client.press(TAB);
        assertTrue(names.contains("Piglet"));
        client.type("pig");
        // With pig and Piglet already added, the rows are piglin_brute and then zombified_piglin,
        // and this click on the second row adds zombified_piglin.
        client.click(300, 97);
        assertEquals(Set.of("minecraft:piglin", "minecraft:pig", "Piglet", "minecraft:zombified_piglin"), names);
    }

    @Test
    void plusAndEnterAddTheTrimmedTextButNotEmptyOrDuplicateText() {
        client.type(" Bob ");
        client.click(380, 55);
        client.click(210, 55);
        client.type(" Ann");
        client.press(ENTER);
        assertEquals(Set.of("minecraft:piglin", "Bob", "Ann"), names);
        client.type("Bob");
        client.press(ENTER);
        client.click(380, 55);
        // Both Enter and "+" refused the duplicate "Bob", so the list still shows it once. Enter
        // left the text in the box, which is why three backspaces follow.
        assertEquals(List.of("Bob"), drawn(209, 55));
        client.click(210, 55);
        IntStream.range(0, 3).forEach(i -> client.press(BACKSPACE));
        client.type("  ");
        client.press(ENTER);
        assertEquals(3, names.size());
    }

    @Test
    void onlyTheXOfAnEntryRemovesIt() {
        client.click(20, 54);
        assertEquals(Set.of("minecraft:piglin"), names);
        client.click(190, 54);
        assertEquals(Set.of(), names);
    }

    @Test
    void listScrollStaysWithinItsContent() {
        // Twenty zero-padded names. Scrolling far each way is expected to stop with n19 as the
        // last row at y 180 and with n00 back at y 56.
        open(new HashSet<>(IntStream.range(0, 20).mapToObj(i -> String.format("n%02d", i)).toList()));
        client.scroll(20, 100, -100);
        assertEquals(List.of("n19"), drawn(13, 180));
        client.scroll(20, 100, 100);
        assertEquals(List.of("n00"), drawn(13, 56));
    }

    @Test
    void saveAndBackAndEscapeWriteTheConfigAndReturnToTheParent() throws Exception {
        client.click(200, 220);
        assertTrue(Files.exists(TestGame.CONFIG));
        assertSame(parent, client.screen);
        Files.delete(TestGame.CONFIG);
        open(names);
        client.press(256);
        assertTrue(Files.exists(TestGame.CONFIG));
        assertSame(parent, client.screen);
    }
}
