/*
 * Holds the text, type and media URLs of one banner. The constructor takes the type first, then
 * the text, video URL, image URL and file URL, so arguments follow that order rather than the
 * order the fields are declared in. Every field can also be changed later through its setter.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

public class BannerItem {

    private String bannerText ;

    private String bannerVideoUrl;

    private String bannerImageUrl;

    private String bannerType;

    private String fileUrl;

    /**
     * For example, new BannerItem("T", "Hi", null, "img", "file") gives getFileUrl() = "img", not
     * "file".
     */
    public BannerItem(String bannerType,String bannerText ,String bannerVideoUrl,String bannerImageUrl,String fileUrl ) {

        this.bannerText = bannerText;
        this.bannerType = bannerType;
        this.bannerVideoUrl = bannerVideoUrl;
        this.bannerImageUrl = bannerImageUrl;
        // fileUrl mirrors the image URL; the fileUrl argument is not used
        this.fileUrl = bannerImageUrl;
    }

    public String getBannerImageUrl ()
    {
        return bannerImageUrl;
    }

    public String getBannerText ()
    {
        return bannerText;
    }

    public String getBannerType ()
    {
        return bannerType;
    }

    public String getBannerVideoUrl ()
    {
        return bannerVideoUrl;
    }

    public String getFileUrl ()
    {
        return fileUrl;
    }

    /**
     * Changing the image URL here does not touch fileUrl, which keeps the value copied in the
     * constructor until setFileUrl is called.
     */
    public void setBannerImageUrl (String bannerImageUrl)
    {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setBannerText (String bannerText)
    {
        this.bannerText = bannerText;
    }

    public void setBannerType (String bannerType)
    {
        this.bannerType = bannerType;
    }

    public void setBannerVideoUrl (String bannerVideoUrl)
    {
        this.bannerVideoUrl = bannerVideoUrl;
    }

    public void setFileUrl (String fileUrl)
    {
        this.fileUrl = fileUrl;
    }

    /**
     * The output covers type, text, video URL and image URL; fileUrl is not printed.
     */
    @Override
    public String toString()
    {
        return "BannerItem [bannerType = "+bannerType+", bannerText = "+bannerText+", bannerVideoUrl = "+bannerVideoUrl+", bannerImageUrl = "+bannerImageUrl+"]";
    }

}
