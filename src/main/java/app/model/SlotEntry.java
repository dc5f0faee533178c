package app.model;

import app.share.util.AppFileUtils;

/**
 * An entry carries either a CategoryType or an EffectType, depending on which constructor built
 * it. The other one stays null.
 */
public class SlotEntry {
    public String name;
    public int id;
    public AppFileUtils.CategoryType slot;
    public AppFileUtils.EffectType imageSlot;

    public AppFileUtils.CategoryType getSlot() {
        return this.slot;
    }

    public AppFileUtils.EffectType getImageSlot() {
        return imageSlot;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setSlot(AppFileUtils.CategoryType slot) {
        this.slot = slot;
    }

    public SlotEntry(int id, String name, AppFileUtils.EffectType imageSlot) {
        this.name = name;
        this.id = id;
        this.imageSlot = imageSlot;
    }

    /**
     * The category is stored through setSlot, the same path used for later changes.
     */
    public SlotEntry(int id, String name, AppFileUtils.CategoryType slot) {
        this.name = name;
        this.id = id;
        this.setSlot(slot);
    }
}
