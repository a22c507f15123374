/*
 * Plain data holder for one offer entry: images, share and detail links, heading texts and an id,
 * each a string with a getter and setter.
 */
package pk.jalnonix.model.GetOffers;

public class Offer {

    private String cover_image;
    private String share_url;
    private String offfer_id;
    private String heading;
    private String sub_heading;
    private String thumbnail;
    private String detail_url;

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getOffferId() {
        return offfer_id;
    }

    public void setOffferId(String offfer_id) {
        this.offfer_id = offfer_id;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getSubHeading() {
        return sub_heading;
    }

    public void setSubHeading(String sub_heading) {
        this.sub_heading = sub_heading;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDetailUrl() {
        return detail_url;
    }

    public void setDetailUrl(String detail_url) {
        this.detail_url = detail_url;
    }
}
