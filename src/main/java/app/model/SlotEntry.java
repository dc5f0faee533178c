/*
 * Holds an id and a name together with either an effect type or a category type, depending on
 * which constructor is used. The other type stays null, and the category can be changed later
 * through setCategory.
 */
package app.model;

import app.share.util.AppFileUtils;

public class SlotEntry {
    public String name;
    public int id;
    public AppFileUtils.CategoryType category;
    public AppFileUtils.EffectType effect;

    public AppFileUtils.CategoryType getCategory() {
        return this.category;
    }

    public AppFileUtils.EffectType getEffect() {
        return effect;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setCategory(AppFileUtils.CategoryType category) {
        this.category = category;
    }

    /**
     * The category is left null here; callers that need one must call setCategory.
     */
    public SlotEntry(int id, String name, AppFileUtils.EffectType effect) {
        this.name = name;
        this.id = id;
        this.effect = effect;
    }

    /**
     * The category is stored through setCategory, the same path used for later changes.
     */
    public SlotEntry(int id, String name, AppFileUtils.CategoryType category) {
        this.name = name;
        this.id = id;
        this.setCategory(category);
    }
}
