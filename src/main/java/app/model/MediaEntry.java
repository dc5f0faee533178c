/*
 * Holds a label, an AppFileUtils.IntentType category and a position, all set once by the
 * constructor and read through getters.
 */
package app.model;

import app.share.util.AppFileUtils;

public class MediaEntry {
    public int position;
    public String label;
    public AppFileUtils.IntentType category;

    public MediaEntry(String label, AppFileUtils.IntentType category, int position) {
        this.label = label;
        this.category = category;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public AppFileUtils.IntentType getCategory() {
        return this.category;
    }

    public String getLabel() {
        return label;
    }
}
