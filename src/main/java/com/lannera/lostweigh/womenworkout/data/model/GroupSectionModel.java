/*
 * A list screen group: its type, its title and, for type 0, the section ids.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import java.util.List;

/**
 * A titled group of sections on a list screen: type 0 lists the section ids given, type 1 the
 * favourites (sections is null).
 */
public class GroupSectionModel {
    public int type;
    public String title;
    public List<String> sections;

    public GroupSectionModel(int type, String title, List<String> sections) {
        this.type = type;
        this.title = title;
        this.sections = sections;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * null for type 1, so check getType before walking the list.
     */
    public List<String> getSections() {
        return sections;
    }
}
