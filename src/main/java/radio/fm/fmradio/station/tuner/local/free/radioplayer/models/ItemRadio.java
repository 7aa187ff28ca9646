/*
 * Models a radio station entry persisted through RushObject. It holds display strings, a favorite
 * flag, a GeneralViewType, a genre list, and a public adView flag. Identity rests only on
 * radio_id, so equals and hashCode treat two items with the same radio_id but different names as
 * equal. The constructors each fill a different subset of fields, and every other field keeps its
 * initializer default: an empty string, false, ITEM_RADIO, or an empty list. setAdaptive and
 * changeName change this instance and return it, so calls can be chained.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.models;

import co.uk.rushorm.core.RushObject;

import java.util.ArrayList;
import java.util.Objects;

public class ItemRadio extends RushObject {
    /**
     * Kept separate from radio_id. It is returned by the getId override and plays no part in
     * equals or hashCode.
     */
    private String id;
    /**
     * The only key for equals and hashCode. It defaults to an empty string, so two items built
     * without a radio_id compare equal.
     */
    private String radio_id = "";

    public ItemRadio() {
    }

    public ItemRadio(String radio_id) {
        this.radio_id = radio_id;
    }

    /**
     * Sets the favorite flag and view type together and returns the same object, for example new
     * ItemRadio("a").setAdaptive(true, type).
     */
    public ItemRadio setAdaptive(Boolean isFavorite, GeneralViewType viewType) {
        this.isFavorite = isFavorite;
        this.viewType = viewType;
        return this;
    }

    /**
     * These initializers run before every constructor body even though they are declared after
     * some constructors, so new ItemRadio("x") still has radio_name "".
     */
    private String radio_name = "";
    private String radio_image = "";
    private String radio_url = "";
    private String category_name = "";
    private Boolean isFavorite = false;
    private GeneralViewType viewType = GeneralViewType.ITEM_RADIO;
    private String audioDuration = "";
    private String dataSave = "";
    private ArrayList<String> genreList = new ArrayList<>();
    /**
     * Public and set only by the Boolean constructor, so every other constructor leaves it false.
     */
    public Boolean adView = false;

    /**
     * Only adView is set here. radio_id stays "", so all items made this way are equal to one
     * another and share one hash.
     */
    public ItemRadio(Boolean adView) {
        this.adView = adView;
    }

    public ItemRadio(String radio_id, String radio_name, String radio_image, String radio_url, Boolean isFavorite, GeneralViewType viewType) {
        this.radio_id = radio_id;
        this.radio_name = radio_name;
        this.radio_image = radio_image;
        this.radio_url = radio_url;
        this.category_name = category_name;
        this.isFavorite = isFavorite;
        this.viewType = viewType;
    }

    /**
     * isFavorite stays false and viewType stays ITEM_RADIO, because this constructor does not
     * touch them.
     */
    public ItemRadio(String radio_id, String radio_name, String radio_image, String radio_url, String categoryName) {
        this.radio_id = radio_id;
        this.radio_name = radio_name;
        this.radio_image = radio_image;
        this.radio_url = radio_url;
        this.category_name = categoryName;
    }


    public ItemRadio(String radio_id, String radio_name, String radio_image, String radio_url, String categoryName, String audioDuration, String dataSave) {
        this.radio_id = radio_id;
        this.radio_name = radio_name;
        this.radio_image = radio_image;
        this.radio_url = radio_url;
        this.category_name = categoryName;
        this.audioDuration = audioDuration;
        this.dataSave = dataSave;
    }


    /**
     * Renames this instance in place and returns it; no copy is made.
     */
    public ItemRadio changeName(String name) {
        this.radio_name = name;
        return this;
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass means an instance of a subclass never equals a plain ItemRadio, even
        // when their radio_id values match.
        if (obj == null || getClass() != obj.getClass()) return false;
        ItemRadio that = (ItemRadio) obj;
        return Objects.equals(radio_id, that.radio_id);
    }

    // Hashes the same field that equals compares
    @Override
    public int hashCode() {
        return Objects.hash(radio_id);
    }

    public GeneralViewType getViewType() {
        return viewType;
    }

    public void setViewType(GeneralViewType viewType) {
        this.viewType = viewType;
    }


    public String getRadio_id() {
        return radio_id;
    }

    public void setRadio_id(String radio_id) {
        this.radio_id = radio_id;
    }

    public String getRadio_name() {
        return radio_name;
    }

    public void setRadio_name(String radio_name) {
        this.radio_name = radio_name;
    }

    public String getRadio_image() {
        return radio_image;
    }

    public void setRadio_image(String radio_image) {
        this.radio_image = radio_image;
    }

    public String getRadio_url() {
        return radio_url;
    }

    public void setRadio_url(String radio_url) {
        this.radio_url = radio_url;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * Returns false when the field was set to null through setIsFavorite or a constructor, so
     * callers never unbox a null Boolean.
     */
    public Boolean getIsFavorite() {
        if (isFavorite == null) {
            return false;
        }
        return isFavorite;
    }

    public void setIsFavorite(Boolean favoriteRadio) {
        isFavorite = favoriteRadio;
    }


    /**
     * Returns the stored list itself, so changes the caller makes to it change this item.
     */
    public ArrayList<String> getGenreList() {
        return genreList;
    }

    public void setGenreList(ArrayList<String> genreList) {
        this.genreList = genreList;
    }

    @Override
    public String toString() {
        return "ItemRadio{" +
                "id='" + id + '\'' +
                ", radio_id='" + radio_id + '\'' +
                ", radio_name='" + radio_name + '\'' +
                ", radio_image='" + radio_image + '\'' +
                ", radio_url='" + radio_url + '\'' +
                ", category_name='" + category_name + '\'' +
                ", isFavorite=" + isFavorite +
                ", genreList=" + genreList +
                ", adView=" + adView +
                '}';
    }

    /**
     * Overrides the RushObject accessor with the local id field, which is null until setId is
     * called.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
