package com.code.madxray.client.gui;

import com.code.madxray.hacks.HackManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_640;
import net.minecraft.class_7923;

/**
 * Inline editor for a Set of names (online player names or entity type ids).
 * Shows a search box with a suggestion dropdown, "+" button, and a scrollable list of current entries.
 */
public class NameFilterListScreen extends class_437 {

    private final class_437 parent;
    private final String listName;
    /**
     * This set is edited in place, and both close paths persist it through saveConfig.
     */
    private final Set<String> filterSet;

    // Search box at top
    private class_342 searchBox;

    // List of current entries shown in the left panel
    private final List<String> displayedItems = new ArrayList<>();
    private int listScrollOffset = 0;

    // Suggestion dropdown
    private final List<String> suggestions = new ArrayList<>();
    private int suggestionIndex = -1;
    private boolean showingSuggestions = false;

    private static final int ITEM_HEIGHT = 16;
    private static final int MAX_SUGGESTIONS = 40;
    private static final int SUGGESTION_VISIBLE_ROWS = 8;

    private int listPanelX;
    private int listPanelWidth;
    private int searchPanelX;
    private int searchPanelWidth;

    public NameFilterListScreen(class_437 parent, String listName, Set<String> filterSet) {
        super(class_2561.method_43470("Edit " + listName));
        this.parent = parent;
        this.listName = listName;
        this.filterSet = filterSet;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        int margin = 10;
        int centerGap = 10;
        listPanelX = margin;
        // Each panel gets half of the width left after the margins and gap. For example, a width
        // of 400 gives (400 - 20 - 10) / 2 = 185, so the search panel starts at 10 + 185 + 10 =
        // 205.
        listPanelWidth = (this.field_22789 - margin * 2 - centerGap) / 2;
        searchPanelX = listPanelX + listPanelWidth + centerGap;
        searchPanelWidth = listPanelWidth;

        // Search box
        this.searchBox = new class_342(this.field_22793, searchPanelX, 50, searchPanelWidth - 30, 18, class_2561.method_43470("Name..."));
        this.searchBox.method_1880(100);
        this.searchBox.method_47404(class_2561.method_43470("Type to search entities"));
        this.searchBox.method_1863(this::onSearchChanged);
        method_37063(this.searchBox);

        // "+" button next to search box
        method_37063(class_4185.method_46430(class_2561.method_43470("+"), btn -> addCurrentSearch())
                .method_46434(searchPanelX + searchPanelWidth - 25, 50, 25, 18)
                .method_46431());

        // Save & Back button
        method_37063(class_4185.method_46430(class_2561.method_43470("Save & Back"), btn -> {
            HackManager.getInstance().saveConfig();
            this.field_22787.method_1507(parent);
        }).method_46434(this.field_22789 / 2 - 75, this.field_22790 - 30, 150, 20).method_46431());

        // This rebuilds the sorted list from filterSet and clamps the scroll to the current
        // height.
        updateDisplayedItems();
    }

    // ==================== Search ====================

    private void onSearchChanged(String search) {
        suggestions.clear();
        suggestionIndex = -1;

        // An empty search hides the dropdown and clears any highlight.
        if (search.isEmpty()) {
            showingSuggestions = false;
            return;
        }

        String lowerSearch = search.toLowerCase();

        // Online players first
        for (String playerName : onlinePlayerNames()) {
            // Matching ignores case, but the check against filterSet is exact. An entry that
            // differs only in case can still be suggested.
            if (playerName.toLowerCase().contains(lowerSearch) && !filterSet.contains(playerName)) {
                suggestions.add(playerName);
            }
        }

        // Entity types, ids with the search right after the namespace first
        List<String> entityMatches = StreamSupport.stream(class_7923.field_41177.spliterator(), false)
                .map(class_7923.field_41177::method_10221)
                .map(class_2960::toString)
                .filter(id -> id.toLowerCase().contains(lowerSearch))
                .filter(id -> !filterSet.contains(id))
                .sorted((a, b) -> {
                    // Ids where the search directly follows the ':' sort ahead of the rest. For
                    // example, "pig" ranks "minecraft:pig" before "minecraft:zombified_piglin",
                    // and ties fall back to plain string order.
                    boolean aStarts = a.toLowerCase().contains(":" + lowerSearch);
                    boolean bStarts = b.toLowerCase().contains(":" + lowerSearch);
                    if (aStarts && !bStarts) return -1;
                    if (bStarts && !aStarts) return 1;
                    return a.compareTo(b);
                })
                .limit(Math.max(0, MAX_SUGGESTIONS - suggestions.size()))
                .collect(Collectors.toList());
        suggestions.addAll(entityMatches);

        showingSuggestions = !suggestions.isEmpty();
    }

    private List<String> onlinePlayerNames() {
        List<String> names = new ArrayList<>();
        // With no connection, there are no player suggestions and only entity ids remain.
        if (this.field_22787 == null || this.field_22787.method_1562() == null) {
            return names;
        }

        // The local player's own name is left out of the suggestions.
        String self = this.field_22787.field_1724 != null ? this.field_22787.field_1724.method_7334().getName() : null;
        for (class_640 info : this.field_22787.method_1562().method_2880()) {
            String name = info.method_2966() != null ? info.method_2966().getName() : null;
            if (name != null && !name.isEmpty() && !name.equals(self)) {
                names.add(name);
            }
        }
        names.sort(String.CASE_INSENSITIVE_ORDER);
        return names;
    }

    // ==================== List ====================

    private void updateDisplayedItems() {
        displayedItems.clear();
        displayedItems.addAll(filterSet);
        displayedItems.sort(String::compareToIgnoreCase);
        clampListScroll();
    }

    private void clampListScroll() {
        // This matches the list panel, which runs from y 50 to height - 50.
        int viewportHeight = this.field_22790 - 100;
        int contentHeight = displayedItems.size() * ITEM_HEIGHT;
        int maxScroll = Math.max(0, contentHeight - viewportHeight);
        // The offset is kept within 0..maxScroll. For example, 30 items (480 px) in a 200 px
        // viewport allow at most 280.
        listScrollOffset = Math.max(0, Math.min(listScrollOffset, maxScroll));
    }

    private void addCurrentSearch() {
        String text = searchBox.method_1882().trim();
        // The text is trimmed first. Empty text and exact duplicates leave the set and the search
        // box untouched.
        if (!text.isEmpty() && !filterSet.contains(text)) {
            filterSet.add(text);
            searchBox.method_1852("");
            suggestions.clear();
            showingSuggestions = false;
            updateDisplayedItems();
        }
    }

    private void selectSuggestion(int index) {
        if (index >= 0 && index < suggestions.size()) {
            // No duplicate check is needed: suggestions already exclude set members, and adding an
            // existing entry changes nothing.
            filterSet.add(suggestions.get(index));
            searchBox.method_1852("");
            suggestions.clear();
            showingSuggestions = false;
            suggestionIndex = -1;
            updateDisplayedItems();
        }
    }

    private void removeItem(String item) {
        filterSet.remove(item);
        updateDisplayedItems();
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF101010);

        // Title
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);

        // Search box label at top
        graphics.method_25303(this.field_22793, "Add Names", searchPanelX, 38, 0xFFAAAAAA);

        // Current list panel on the left
        renderListPanel(graphics, mouseX, mouseY);

        // Total count
        graphics.method_25300(this.field_22793, "Total: " + filterSet.size() + " names", this.field_22789 / 2, this.field_22790 - 45, 0xFFAAAAAA);

        // The search box and buttons are drawn here, after the list panel. The dropdown is drawn
        // last so it covers them.
        super.method_25394(graphics, mouseX, mouseY, partialTick);

        // Dropdown on top of everything
        renderSuggestions(graphics, mouseX, mouseY);
    }

    private void renderSuggestions(class_332 graphics, int mouseX, int mouseY) {
        if (!showingSuggestions || suggestions.isEmpty()) return;

        // This is just under the search box, which sits at y 50 with a height of 18.
        int dropdownY = 72;
        int suggestionHeight = 18;
        int visibleRows = Math.min(SUGGESTION_VISIBLE_ROWS, suggestions.size());
        int windowStart = getSuggestionWindowStart(visibleRows);
        // The extra 20 px holds the match count and key hint line.
        int dropdownHeight = visibleRows * suggestionHeight + 20;

        // Border
        graphics.method_25294(searchPanelX - 2, dropdownY - 2,
                searchPanelX + searchPanelWidth + 2, dropdownY + dropdownHeight,
                0xFF000000);
        // Background
        graphics.method_25294(searchPanelX, dropdownY,
                searchPanelX + searchPanelWidth, dropdownY + dropdownHeight - 2,
                0xFF1A1A1A);
        // Border line
        graphics.method_49601(searchPanelX - 1, dropdownY - 1, searchPanelWidth + 2, dropdownHeight + 1, 0xFF555555);

        for (int row = 0; row < visibleRows; row++) {
            int i = windowStart + row;
            int yPos = dropdownY + 2 + row * suggestionHeight;
            boolean isSelected = i == suggestionIndex;
            boolean isHovered = mouseX >= searchPanelX && mouseX <= searchPanelX + searchPanelWidth
                    && mouseY >= yPos && mouseY < yPos + suggestionHeight;

            // Selection/hover highlight
            if (isSelected || isHovered) {
                graphics.method_25294(searchPanelX + 2, yPos, searchPanelX + searchPanelWidth - 2, yPos + suggestionHeight - 2, 0xFF3355AA);
            }

            // Text (truncate if needed)
            String displayText = suggestions.get(i);
            int maxWidth = searchPanelWidth - 16;
            if (this.field_22793.method_1727(displayText) > maxWidth) {
                // The length check stops the loop once the text is empty, even if "..." alone is
                // too wide.
                while (this.field_22793.method_1727(displayText + "...") > maxWidth && displayText.length() > 0) {
                    displayText = displayText.substring(0, displayText.length() - 1);
                }
                displayText = displayText + "...";
            }
            graphics.method_25303(this.field_22793, displayText, searchPanelX + 5, yPos + 4, isSelected ? 0xFFFFFF00 : 0xFFFFFFFF);
        }

        if (windowStart > 0) {
            graphics.method_25303(this.field_22793, "▲", searchPanelX + searchPanelWidth - 12, dropdownY + 2, 0xFFFFFF55);
        }

        if (windowStart + visibleRows < suggestions.size()) {
            graphics.method_25303(this.field_22793, "▼", searchPanelX + searchPanelWidth - 12, dropdownY + (visibleRows - 1) * suggestionHeight + 2, 0xFFFFFF55);
        }

        // Instructions
        graphics.method_25303(this.field_22793, "Tab/Enter to add  (" + suggestions.size() + " matches)",
                searchPanelX + 5, dropdownY + visibleRows * suggestionHeight + 3, 0xFF888888);
    }

    private void renderListPanel(class_332 graphics, int mouseX, int mouseY) {
        int listTop = 50;
        int listBottom = this.field_22790 - 50;
        int listHeight = listBottom - listTop;

        // Panel background
        graphics.method_25294(listPanelX - 2, listTop - 2, listPanelX + listPanelWidth + 2, listBottom + 2, 0xFF222222);
        graphics.method_49601(listPanelX - 2, listTop - 2, listPanelWidth + 4, listHeight + 4, 0xFF555555);

        // Header
        graphics.method_25303(this.field_22793, "Current Names (" + displayedItems.size() + ")", listPanelX + 5, 38, 0xFFAAAAAA);

        // List items
        graphics.method_44379(listPanelX, listTop, listPanelX + listPanelWidth, listBottom);
        int y = listTop + 2 - listScrollOffset;
        for (String item : displayedItems) {
            // Rows entirely above or below the panel are skipped. Partly visible rows are drawn
            // and cut to the panel bounds.
            if (y + ITEM_HEIGHT > listTop && y < listBottom) {
                boolean isHovered = mouseX >= listPanelX && mouseX < listPanelX + listPanelWidth
                        && mouseY >= y && mouseY < y + ITEM_HEIGHT;

                if (isHovered) {
                    graphics.method_25294(listPanelX, y, listPanelX + listPanelWidth, y + ITEM_HEIGHT - 1, 0xFF444444);
                }

                graphics.method_25303(this.field_22793, item, listPanelX + 3, y + 4, 0xFFFFFFFF);

                if (isHovered) {
                    graphics.method_25303(this.field_22793, "X", listPanelX + listPanelWidth - 12, y + 4, 0xFFFF5555);
                }
            }
            y += ITEM_HEIGHT;
        }
        graphics.method_44380();

        // Scrollbar
        int totalListHeight = displayedItems.size() * ITEM_HEIGHT;
        if (totalListHeight > listHeight) {
            // The thumb scales with the visible fraction but is at least 20 px. For example, a 200
            // px panel with 480 px of content gives 40000 / 480 = 83.
            int scrollbarHeight = Math.max(20, (listHeight * listHeight) / totalListHeight);
            int scrollRange = totalListHeight - listHeight;
            // scrollRange is positive here because the content is taller than the panel, so the
            // division is safe.
            int scrollbarY = listTop + (listScrollOffset * (listHeight - scrollbarHeight)) / scrollRange;

            graphics.method_25294(listPanelX + listPanelWidth - 3, listTop, listPanelX + listPanelWidth, listBottom, 0xFF333333);
            graphics.method_25294(listPanelX + listPanelWidth - 3, scrollbarY, listPanelX + listPanelWidth, scrollbarY + scrollbarHeight, 0xFF888888);
        }
    }

    // ==================== Input ====================

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollY) {
        // Suggestion scroll
        if (showingSuggestions && !suggestions.isEmpty() && mouseX >= searchPanelX && mouseX <= searchPanelX + searchPanelWidth) {
            // Signum moves the highlight one row per wheel notch, whatever the delta. Wheel-up
            // (positive) moves it toward index 0. With no highlight yet, it starts from row 0.
            int next = (suggestionIndex < 0 ? 0 : suggestionIndex) - (int) Math.signum(scrollY);
            suggestionIndex = Math.max(0, Math.min(next, suggestions.size() - 1));
            return true;
        }

        // List scroll
        if (mouseX >= listPanelX && mouseX < listPanelX + listPanelWidth) {
            // Two rows (32 px) per wheel notch, clamped right after.
            listScrollOffset -= (int) (scrollY * ITEM_HEIGHT * 2);
            clampListScroll();
            return true;
        }
        return super.method_25401(mouseX, mouseY, scrollY);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Check suggestion click first
        if (showingSuggestions && !suggestions.isEmpty() && button == 0) {
            int dropdownY = 72;
            int suggestionHeight = 18;
            int visibleRows = Math.min(SUGGESTION_VISIBLE_ROWS, suggestions.size());
            int windowStart = getSuggestionWindowStart(visibleRows);
            if (mouseX >= searchPanelX && mouseX <= searchPanelX + searchPanelWidth
                    && mouseY >= dropdownY && mouseY < dropdownY + visibleRows * suggestionHeight + 20) {
                for (int row = 0; row < visibleRows; row++) {
                    int i = windowStart + row;
                    int yPos = dropdownY + 2 + row * suggestionHeight;
                    // The bottom 2 px of each row and the instructions strip select nothing. The
                    // click is still consumed below, so it never reaches the widgets under the
                    // dropdown.
                    if (mouseY >= yPos && mouseY < yPos + suggestionHeight - 2) {
                        selectSuggestion(i);
                        return true;
                    }
                }
                // Any click inside the dropdown is swallowed, even one that hits no row.
                return true;
            }
        }

        if (button == 0 && mouseX >= listPanelX && mouseX < listPanelX + listPanelWidth) {
            int listTop = 50;
            int listBottom = this.field_22790 - 50;
            if (mouseY >= listTop && mouseY < listBottom) {
                // This mirrors the render offset (listTop + 2 - scroll), so the row hit here is
                // the row drawn under the cursor.
                int rel = (int) mouseY - listTop - 2 + listScrollOffset;
                int clickedIndex = rel / ITEM_HEIGHT;
                if (rel >= 0 && clickedIndex < displayedItems.size()) {
                    // Only the "X" area at the right edge removes the entry
                    if (mouseX >= listPanelX + listPanelWidth - 20) {
                        removeItem(displayedItems.get(clickedIndex));
                        return true;
                    }
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Suggestion handling
        if (showingSuggestions && !suggestions.isEmpty()) {
            if (keyCode == 258) { // TAB
                // Tab with nothing highlighted adds the first suggestion.
                selectSuggestion(suggestionIndex >= 0 ? suggestionIndex : 0);
                return true;
            }
            if (keyCode == 264) { // DOWN
                // From no highlight (-1), Down goes to row 0.
                suggestionIndex = Math.min(suggestionIndex + 1, suggestions.size() - 1);
                return true;
            }
            if (keyCode == 265) { // UP
                suggestionIndex = Math.max(suggestionIndex - 1, 0);
                return true;
            }
            // Enter only picks a suggestion when one is highlighted. Otherwise it falls through
            // and adds the raw search text.
            if (keyCode == 257 && suggestionIndex >= 0) { // ENTER
                selectSuggestion(suggestionIndex);
                return true;
            }
        }

        if (keyCode == 257 && searchBox.method_25370()) { // ENTER
            addCurrentSearch();
            return true;
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25419() {
        // Closing without the button saves too, so edits are never dropped.
        HackManager.getInstance().saveConfig();
        this.field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    // First suggestion row to show so that the selected one stays visible
    private int getSuggestionWindowStart(int visibleRows) {
        int start = 0;
        // The window slides so the highlighted row is the last visible one. For example, with 8
        // rows and index 10, rows 3..10 are shown.
        if (suggestionIndex >= visibleRows) {
            start = suggestionIndex - visibleRows + 1;
        }
        // The window never starts past the point where it would show fewer than visibleRows
        // entries.
        int maxStart = Math.max(0, suggestions.size() - visibleRows);
        return Math.max(0, Math.min(start, maxStart));
    }
}
