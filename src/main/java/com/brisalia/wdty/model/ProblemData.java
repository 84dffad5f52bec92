/*
 * Serializable record of domain_body, id, name, black_time, is_black and city_name, all held as
 * strings, with one setter and one getter each.
 */
package com.brisalia.wdty.model;

import java.io.Serializable;

public class ProblemData implements Serializable {

    public void setDomain_body(String domain_body) {
        this.domain_body = domain_body;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBlack_time(String black_time) {
        this.black_time = black_time;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * The fields are public, so direct assignment bypasses the setters; is_black and black_time
     * stay text, so any flag check or time comparison must parse them first.
     */
    public String domain_body;
    public String id;
    public String name;
    public String black_time;
    public String is_black;
    public String city_name;

    public String getDomain_body() {
        return domain_body;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBlack_time() {
        return black_time;
    }

    public String getIs_black() {
        return is_black;
    }

    public String getCity_name() {
        return city_name;
    }
}
