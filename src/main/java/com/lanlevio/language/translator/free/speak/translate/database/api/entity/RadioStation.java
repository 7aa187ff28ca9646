/*
 * Holds one station or recording as a mutable bean. Room maps it to radio_station through the
 * no-argument constructor and the setters, while the full constructor builds a station from known
 * values. The two converters turn requestType into its ordinal and genres into JSON text. equals
 * and hashCode rest only on radioId and radioUrl, so set and list lookups treat the same stream
 * from two lists as one item.
 */
package com.lanlevio.language.translator.free.speak.translate.database.api.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.GeneralViewType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A station (or a saved recording) as the lists, the player and the database see it. Stored in
 * radio_station by RequestType; the same object is also kept as JSON in preferences.
 * Two stations are equal when radioId and radioUrl match, whatever list they came from.
 */
@Entity(tableName = "radio_station")
@TypeConverters({RequestTypeConverter.class, GenresConverter.class})
public class RadioStation implements Serializable {
    /**
     * 0 means "no id yet": the table assigns one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id = 0;
    // The request_type column is what the delete and select queries in RadioStationsDao filter on;
    // a new station defaults to LOCAL.
    @ColumnInfo(name = "request_type")
    private RequestType requestType = RequestType.LOCAL;
    // The text fields start empty, but their columns are nullable, so a station read from the
    // database or set by a caller can hold null.
    private String radioId = "";
    private String radioName = "";
    private String radioImage = "";
    private String radioUrl = "";
    private String radioCategory = "";
    private boolean isFavorite = false;
    private String audioDuration = "";
    private String dataSave = "";
    private List<String> genres = new ArrayList<>();
    /**
     * A GeneralViewType.type value telling the adapter which row to show.
     */
    private int viewType = GeneralViewType.ITEM_RADIO.getType();

    // The constructor Room uses when reading rows; it then fills the fields through the setters.
    public RadioStation() {
    }

    // @Ignore keeps Room from choosing this constructor, so the no-argument one is the only one it
    // sees.
    @Ignore
    public RadioStation(int id, RequestType requestType, String radioId, String radioName,
                        String radioImage, String radioUrl, String radioCategory, boolean isFavorite,
                        String audioDuration, String dataSave, List<String> genres, int viewType) {
        this.id = id;
        this.requestType = requestType;
        this.radioId = radioId;
        this.radioName = radioName;
        this.radioImage = radioImage;
        this.radioUrl = radioUrl;
        this.radioCategory = radioCategory;
        this.isFavorite = isFavorite;
        this.audioDuration = audioDuration;
        this.dataSave = dataSave;
        // The caller's list is stored itself, not copied, here and in setGenres; the default is a
        // fresh empty ArrayList.
        this.genres = genres;
        this.viewType = viewType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public String getRadioId() {
        return radioId;
    }

    public void setRadioId(String radioId) {
        this.radioId = radioId;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public String getRadioImage() {
        return radioImage;
    }

    public void setRadioImage(String radioImage) {
        this.radioImage = radioImage;
    }

    public String getRadioUrl() {
        return radioUrl;
    }

    public void setRadioUrl(String radioUrl) {
        this.radioUrl = radioUrl;
    }

    public String getRadioCategory() {
        return radioCategory;
    }

    public void setRadioCategory(String radioCategory) {
        this.radioCategory = radioCategory;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getDataSave() {
        return dataSave;
    }

    public void setDataSave(String dataSave) {
        this.dataSave = dataSave;
    }

    public List<String> getGenres() {
        return genres;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * A recording saved on this device: its radioUrl is a file path, not a stream. Not a column.
     */
    public boolean isLocalRecord() {
        // True only for RECORD; the other four types are streams.
        return requestType == RequestType.RECORD;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, not instanceof, so a subclass instance never equals a RadioStation.
        if (o == null || getClass() != o.getClass()) return false;
        RadioStation that = (RadioStation) o;
        // id, requestType and the other fields are ignored: a TOP row and a LOCAL row with the
        // same radioId and radioUrl are equal, and two null radioIds compare equal through
        // Objects.equals.
        return Objects.equals(radioId, that.radioId) && Objects.equals(radioUrl, that.radioUrl);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals; changing radioId or radioUrl while the object
        // sits in a HashSet or HashMap leaves it under its old hash.
        return Objects.hash(radioId, radioUrl);
    }
}
