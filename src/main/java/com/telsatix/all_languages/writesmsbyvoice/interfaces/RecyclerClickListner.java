/*
 * Callback contract whose single method receives one int position from the caller.
 */
package com.telsatix.all_languages.writesmsbyvoice.interfaces;

public interface RecyclerClickListner {

    void onClick(int position);
}
