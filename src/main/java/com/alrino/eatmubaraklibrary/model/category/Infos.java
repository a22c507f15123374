/*
 * Serializable pair of strings, idinfo and name, with getters, setters and a toString that prints
 * both; RestaurantBranches keeps a list of these.
 */
package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;

public class Infos implements Serializable {
    private String idinfo;

    private String name;
    public String getIdinfo()
    {
        return idinfo;
    }

    public String getName()
    {
        return name;
    }

    public void setIdinfo(String idinfo)
    {
        this.idinfo = idinfo;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [idinfo = "+idinfo+", name = "+name+"]";
    }
}
