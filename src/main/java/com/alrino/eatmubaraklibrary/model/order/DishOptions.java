/*
 * Describes one option group on a dish: its id and name, flags and limits for multiple selection,
 * and the list of DishSubOptions that can be picked within it. Every value, including the
 * selection counts, is a String, so callers must parse the counts themselves. Nothing here checks
 * that the minimum is no greater than the maximum, or that the list size fits either limit.
 */
package com.alrino.eatmubaraklibrary.model.order;

import java.util.ArrayList;

public class DishOptions
{
    private ArrayList<DishSubOptions> dishSubOptions;

    private String id;

    private String linked_option;

    private String max_multi_select_count;

    private String min_multi_select_count;

    private String multiselect;

    private String name;

    private String required;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; it is null until setDishSubOptions runs.
     */
    public ArrayList<DishSubOptions> getDishSubOptions ()
    {
        return dishSubOptions;
    }

    public String getId ()
    {
        return id;
    }

    public String getLinked_option ()
    {
        return linked_option;
    }

    public String getMax_multi_select_count ()
    {
        return max_multi_select_count;
    }

    public String getMin_multi_select_count ()
    {
        return min_multi_select_count;
    }

    public String getMultiselect ()
    {
        return multiselect;
    }

    public String getName ()
    {
        return name;
    }

    public String getRequired ()
    {
        return required;
    }

    public void setDishSubOptions (ArrayList<DishSubOptions> dishSubOptions)
    {
        this.dishSubOptions = dishSubOptions;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public void setLinked_option (String linked_option)
    {
        this.linked_option = linked_option;
    }

    public void setMax_multi_select_count (String max_multi_select_count)
    {
        this.max_multi_select_count = max_multi_select_count;
    }

    public void setMin_multi_select_count (String min_multi_select_count)
    {
        this.min_multi_select_count = min_multi_select_count;
    }

    public void setMultiselect (String multiselect)
    {
        this.multiselect = multiselect;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public void setRequired (String required)
    {
        this.required = required;
    }

    /**
     * Leaves out linked_option and both selection counts; the sub-option list prints through each
     * element's own toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [id = "+id+", name = "+name+", multiselect = "+multiselect+", required = "+required+", dishSubOptions = "+dishSubOptions+"]";
    }
}
