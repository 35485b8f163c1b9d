/*
 * Rewrites image urls from the domains listed under "lyf.domain" to a small, medium or large
 * variant by putting a two-character size tag ("_s", "_m" or "_l") before the file extension.
 * Every sized overload ends in getImgSizeUrl(width, height), which first calls accept(); urls
 * outside the listed domains come back unchanged. sizeMarkerIndex finds an "_l" tag the url
 * already carries, so that tag is replaced rather than a second one added.
 */
package com.calvatro.search.whale.common.util.img;

import com.calvatro.search.whale.common.constants.ConfigFileEnum;
import com.calvatro.search.whale.common.util.GlobalConfig;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LyfImageCutPolicy extends AbstractImageCutPolicy implements Serializable {

	private static final Logger logger = LoggerFactory.getLogger(LyfImageCutPolicy.class);
	/**
	 * Read from config once, when the class loads and split on commas; accept() checks the url's
	 * domain against this array.
	 */
	private static final String[] LYF_DOMAIN = GlobalConfig.getArrayConfigValue(
			ConfigFileEnum.CONFIG, "lyf.domain", ",");
	
	/**
	 * Upper bounds, inclusive, for the small and medium tags; any size above MEDIUM_SIZE gets the
	 * large tag.
	 */
	private static Integer SMALL_SIZE = 185;
	private static Integer MEDIUM_SIZE = 300;
	private static Integer LARGE_SIZE = 800;
	
	public LyfImageCutPolicy(String imgUrl) {
		setImgUrl(imgUrl);
	}
	
	@Override
	public String getDefaultOptionAppendStr() {
		// This policy has no default option string, so callers get null rather than an empty
		// string.
		return null;
	}

	@Override
	public String getCompressedUrl() {
		return imgUrl;
	}

	/**
	 * The crop offsets are ignored here, so only the size picks the tag.
	 */
	@Override
	public String getImgSizeUrl(int cox, int coy, int size) {
		
		return getImgSizeUrl(size, size);
	}

	@Override
	public String getImgSizeUrl(int cox, int coy, int width, int height) {
		return getImgSizeUrl(width, height);
	}

	@Override
	public String getImgSizeUrl(int size) {
		return getImgSizeUrl(size, size);
	}

	@Override
	public String getImgSizeUrl(int width, int height) {
		if(accept()){
			// The larger side decides the tag: 100x400 is treated as 400 and gets "_l".
			int size = width > height ? width : height;
			String imgSize = ""; 
			// For example, 10 gives "_s", 300 gives "_m" and 301 gives "_l".
			if(size <= SMALL_SIZE) {
				imgSize = "_s";
			}else{
				if(size <= MEDIUM_SIZE) {
					imgSize = "_m";
				}else{
					imgSize = "_l";
				}
			}
			// Urls that already name a variant have the "_l" before the file extension replaced. For example,
			// 71136_02_l.jpg at size 300 becomes 71136_02_m.jpg.
			int marker = sizeMarkerIndex(imgUrl);
			// This branch keeps everything after the old tag, query string included, and passes
			// the result through ImageUtils.updateProtocol.
			if(marker >= 0) {
				return ImageUtils.updateProtocol(imgUrl.substring(0, marker) + imgSize + imgUrl.substring(marker + 2));
			}else {
				String newImgUrl = imgUrl;
				// Only the text after the last "?" is cut, so a query string is dropped from urls
				// that get a new tag inserted.
				if(imgUrl.contains("?")) {
					newImgUrl = newImgUrl.substring(0, imgUrl.lastIndexOf("?"));
				}
				StringBuilder sb = new StringBuilder(newImgUrl);
				// For example, .../8464c0d4-...jpg at size 500 becomes .../8464c0d4-..._l.jpg.
				sb.insert(newImgUrl.lastIndexOf("."), imgSize);
				return sb.toString();
			}
		}else{
			// Urls from other domains are returned unchanged.
			return imgUrl;
		}
		
	}

	@Override
	public boolean accept() {
		return acceptByDomainList(imgUrl, LYF_DOMAIN);
	}

	/**
	 * Returns the index of "_l" when it sits directly before the last dot of the url's path,
	 * ignoring the query string, or -1; the dot >= 2 check keeps the start index from going
	 * negative.
	 */
	private static int sizeMarkerIndex(String url) {
		String path = url.contains("?") ? url.substring(0, url.lastIndexOf("?")) : url;
		int dot = path.lastIndexOf(".");
		return dot >= 2 && path.startsWith("_l", dot - 2) ? dot - 2 : -1;
	}
	
	@Override
	public boolean supportMultiScheme() {
		return false;
	}

	//测试
	public static void main(String[] args) {
		

    	 // Each call prints one result, covering a url that already has a tag and one without, on
    	 // both sides of the 185 and 300 thresholds.
    	 String s = new LyfImageCutPolicy("http://images.shop.example/brand/2012/71136/71136_02_l.jpg?v=1.0").getImgSizeUrl(300);
     	 System.out.println(s);
     	 s = new LyfImageCutPolicy("http://images.shop.example/brand/2012/71136/71136_02_l.jpg?v=1.0").getImgSizeUrl(500);
     	 System.out.println(s);
     	 s = new LyfImageCutPolicy("http://images.shop.example/brand/2012/71136/71136_02_l.jpg?v=1.0").getImgSizeUrl(10);
     	 System.out.println(s);
     	 s = new LyfImageCutPolicy("http://images.shop.example/brand/2012/71136/71136_02_l.jpg?v=1.0").getImgSizeUrl(301);
     	 System.out.println(s);
     	
    	 s = new LyfImageCutPolicy("http://images.shop.example/trailbreaker/product/20170217/8464c0d4-1632-474c-9e4e-b2ef6f1a3276.jpg").getImgSizeUrl(300);
     	 System.out.println(s);
     	 s = new LyfImageCutPolicy("http://images.shop.example/trailbreaker/product/20170217/8464c0d4-1632-474c-9e4e-b2ef6f1a3276.jpg").getImgSizeUrl(500);
     	 System.out.println(s);
     	 s = new LyfImageCutPolicy("http://images.shop.example/trailbreaker/product/20170217/8464c0d4-1632-474c-9e4e-b2ef6f1a3276.jpg").getImgSizeUrl(10);
     	 System.out.println(s);
     	 s = new LyfImageCutPolicy("//images.shop.example/trailbreaker/product/20170217/8464c0d4-1632-474c-9e4e-b2ef6f1a3276.jpg").getImgSizeUrl(301);
     	 System.out.println(s);
	}

}
