package com.calvatro.search.whale.api.model.geo;

import java.io.Serializable;

/**
 * 两点间路径
 */
public class GeoPathRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Point from;
    private Point to;

    public Point getFrom() {
        return from;
    }

    public void setFrom(Point from) {
        this.from = from;
    }

    public Point getTo() {
        return to;
    }

    public void setTo(Point to) {
        this.to = to;
    }
}
