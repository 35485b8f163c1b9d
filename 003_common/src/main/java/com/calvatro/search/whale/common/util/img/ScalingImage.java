/*
 * Gives subclasses fixed square image urls from 60 to 800 pixels for the source url returned by
 * getSrcImgUrl. The first size getter asks ImageCutFactory for a policy for that url and the
 * optional deprecated list, then caches it. Every getter then calls that one policy with its edge
 * length. After the first call, changes to the source url or the list are not seen.
 */
package com.calvatro.search.whale.common.util.img;

import java.util.List;

/**
 *
 * 类描述：处理图片压缩；
 *
 */
public abstract class ScalingImage {

    /**
     * Built lazily and reused for the life of the object; the synchronized getter guards it.
     */
    private ImageCutPolicy imageCutPolicyInstance;

    @Deprecated
    private List<ImageCutPolicy> imgPolicyList;

    /**
     * The factory call runs once, on the first call that finds the field null; it is synchronized
     * so concurrent first calls do not build two policies.
     */
    private synchronized ImageCutPolicy getImageCutPolicyInstance() {
        if(imageCutPolicyInstance == null) {
            imageCutPolicyInstance = ImageCutFactory.getImageCutPolicy(getSrcImgUrl(),imgPolicyList);
        }
        return imageCutPolicyInstance;
    }

    @Deprecated
    public synchronized void setImgPolicyList(List<ImageCutPolicy> imgPolicyList) {
        this.imgPolicyList = imgPolicyList;
    }

    /**
     * Each getter passes one edge length; how that length is rounded or tagged depends on the
     * chosen policy.
     */
    public String getUrl60x60() {
        return getImageCutPolicyInstance().getImgSizeUrl(60);
    }


    public String getUrl100x100() {
        return getImageCutPolicyInstance().getImgSizeUrl(100);
    }

    public String getUrl120x120() {
        return getImageCutPolicyInstance().getImgSizeUrl(120);
    }


    public String getUrl160x160() {
        return getImageCutPolicyInstance().getImgSizeUrl(160);
    }


    public String getUrl220x220() {
        return getImageCutPolicyInstance().getImgSizeUrl(220);
    }

    public String getUrl300x300() {

        return getImageCutPolicyInstance().getImgSizeUrl(300);
    }


    public String getUrl400x400() {
        return getImageCutPolicyInstance().getImgSizeUrl(400);
    }

    public String getUrl500x500() {
        return getImageCutPolicyInstance().getImgSizeUrl(500);
    }

    public String getUrl800x800() {
        return getImageCutPolicyInstance().getImgSizeUrl(800);
    }

    /**
     * 待压缩图片的路径
     */
    protected abstract String getSrcImgUrl();
}
