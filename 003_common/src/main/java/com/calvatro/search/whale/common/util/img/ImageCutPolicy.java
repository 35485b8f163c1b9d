/*
 * Contract for deriving resized, cropped or compressed variants of one image URL. The factory
 * returns the first implementation whose accept() is true for that URL.
 */
package com.calvatro.search.whale.common.util.img;

public interface ImageCutPolicy {

    String getCompressedUrl();

    String getImgSizeUrl(int length);

    String getImgSizeUrl(int width, int height);

    String getImgSizeUrl(int cox, int coy, int length);

    String getImgSizeUrl(int cox, int coy, int width, int height);

    boolean accept();

    void setImgQuality(Integer imgQuality);

    void setCutModule(ImageCutModule cutModule);

    void setImgUrl(String imgUrl);

    boolean supportMultiScheme();
}
