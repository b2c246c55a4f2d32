/*
 * Mutable holder of five string fields describing one language entry, with its position also kept
 * as text. The no-argument constructor leaves every field null until the setters fill them; the
 * five-argument one sets all of them at once.
 */
package com.telsatix.all_languages.writesmsbyvoice.model;

public class LangModel {

    /**
     * Fields are package-private, so classes in this package can read or write them without going
     * through the accessors.
     */
    String langPosition,langCode,countryCode,langName,flagName;


    public LangModel() {
    }

    /**
     * Stores each argument as given, with no checks; null or empty values pass straight through.
     */
    public LangModel(String langPosition, String langCode, String countryCode, String langName, String flagName) {
        this.langPosition = langPosition;
        this.langCode = langCode;
        this.countryCode = countryCode;
        this.langName = langName;
        this.flagName = flagName;
    }

    public String getLangPosition() {
        return langPosition;
    }

    public void setLangPosition(String langPosition) {
        this.langPosition = langPosition;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public String getFlagName() {
        return flagName;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }
}
