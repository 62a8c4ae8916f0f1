/*
 * Gson data holder for the troubleshooting JSON. Each field maps to the key in its
 * @SerializedName, so JSON keys must match exactly, including the capitalised Note, and a key
 * absent from the JSON leaves its field null. The dialog sheet reads the header, the individual
 * note and the gpssetting, autostart, batteryopt1 and batteryopt2 texts. It places clickable spans
 * at fixed character positions in the last four, so those strings must be long enough to contain
 * those positions.
 */
package com.zalmevex.promotersdk.app.location_tracking;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class TroubleshootingPojo {

    @SerializedName("header_text")
    private String headerText;

    @SerializedName("gpssetting")
    private String gpssetting;

    @SerializedName("Note")
    private String note;

    @SerializedName("note_individual")
    private String noteIndividual;

    @SerializedName("autostart")
    private String autostart;

    @SerializedName("batteryopt1")
    private String batteryopt1;

    @SerializedName("batteryopt2")
    private String batteryopt2;

    @SerializedName("batteryopt3")
    private String batteryopt3;

    /**
     * device_setting is read as a flat object of string keys and string values; a nested object or
     * array there makes Gson parsing fail.
     */
    @SerializedName("device_setting")
    private HashMap<String, String> deviceSetting;

    public String getAutostart() {
        return autostart;
    }

    public void setAutostart(String autostart) {
        this.autostart = autostart;
    }

    public String getBatteryopt1() {
        return batteryopt1;
    }

    public void setBatteryopt1(String batteryopt1) {
        this.batteryopt1 = batteryopt1;
    }

    public String getBatteryopt2() {
        return batteryopt2;
    }

    public void setBatteryopt2(String batteryopt2) {
        this.batteryopt2 = batteryopt2;
    }

    public String getBatteryopt3() {
        return batteryopt3;
    }

    public void setBatteryopt3(String batteryopt3) {
        this.batteryopt3 = batteryopt3;
    }

    public HashMap<String, String> getDeviceSetting() {
        return deviceSetting;
    }

    public void setDeviceSetting(HashMap<String, String> deviceSetting) {
        this.deviceSetting = deviceSetting;
    }

    public String getGpssetting() {
        return gpssetting;
    }

    public void setGpssetting(String gpssetting) {
        this.gpssetting = gpssetting;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNoteIndividual() {
        return noteIndividual;
    }

    public void setNoteIndividual(String noteIndividual) {
        this.noteIndividual = noteIndividual;
    }
}
