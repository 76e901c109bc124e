/*
 * A mutable holder for one database row, either a saved color's RAL, RGB and HEX strings or an
 * image path. Color_database fills only the fields its query reads, so the others stay at their
 * defaults.
 */
package com.telderio.colorpicker.Uttils;

public class Comman {
    /**
     * Package-private and null until set.
     */
    String RAL_CODE,RGB_CODE,HEX_CODE,IMAG_PATH,IS_REMOVED;
    /**
     * False by default. Rows from getAll_history_path set it to true.
     */
    boolean isDeleted;

    public Comman()
    {

    }

    public String getIS_REMOVED() {
        return IS_REMOVED;
    }

    public void setIS_REMOVED(String IS_REMOVED) {
        this.IS_REMOVED = IS_REMOVED;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getIMAG_PATH() {
        return IMAG_PATH;
    }

    public void setIMAG_PATH(String IMAG_PATH) {
        this.IMAG_PATH = IMAG_PATH;
    }

    public String getRAL_CODE() {
        return RAL_CODE;
    }

    public void setRAL_CODE(String RAL_CODE) {
        this.RAL_CODE = RAL_CODE;
    }

    public String getRGB_CODE() {
        return RGB_CODE;
    }

    public void setRGB_CODE(String RGB_CODE) {
        this.RGB_CODE = RGB_CODE;
    }

    public String getHEX_CODE() {
        return HEX_CODE;
    }

    public void setHEX_CODE(String HEX_CODE) {
        this.HEX_CODE = HEX_CODE;
    }
}
