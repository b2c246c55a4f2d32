package com.telsatix.all_languages.writesmsbyvoice.interfaces;

/**
 * Callback contract like the single-position one, but onClick carries two ints: position and item.
 */
public interface RvClickListner {
    public void onClick(int position,int item);
}
