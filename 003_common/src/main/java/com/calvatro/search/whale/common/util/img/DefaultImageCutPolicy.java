/*
 * Fallback policy that the factory returns when no specific policy accepts a URL. Every size and
 * compression method hands back the stored URL unchanged, and supportMultiScheme returns false so
 * setImgUrl does not rewrite the URL.
 */
package com.calvatro.search.whale.common.util.img;

import java.io.Serializable;

public class DefaultImageCutPolicy extends AbstractImageCutPolicy implements Serializable {

    private static final long serialVersionUID = -6731459412739025209L;

    @Override
    public String getCompressedUrl() {
        return this.imgUrl;
    }

    @Override
    public String getImgSizeUrl(int cox, int coy, int length) {
        return imgUrl;
    }

    @Override
    public String getImgSizeUrl(int cox, int coy, int width, int height) {
        return imgUrl;
    }

    @Override
    public String getImgSizeUrl(int length) {
        return imgUrl;
    }

    @Override
    public String getImgSizeUrl(int width, int height) {
        return imgUrl;
    }

    @Override
    public boolean accept() {
        // Accepts any non-blank URL, so it passes through whatever the factory could not place.
        return imgUrl != null && !imgUrl.trim().isEmpty();
    }

    @Override
    public String getDefaultOptionAppendStr() {
        return "";
    }

    @Override
    public boolean supportMultiScheme() {
        return false;
    }
}
