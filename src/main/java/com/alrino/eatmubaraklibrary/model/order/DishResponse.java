/*
 * Wraps a dish lookup result in three layers: DishResponse holds a Response, which carries a
 * status, a message and a Data. Data repeats the category fields of DishCategoryData (availability
 * window and weekdays) and adds a dishSubSections value whose type is the DishResponse type
 * parameter T. T appears nowhere else, so it only decides what getDishSubSections returns.
 * Response and Data are inner, non-static classes, so each instance is tied to an enclosing
 * DishResponse and must be created through one, as in outer.new Data(). All fields start null and
 * are replaced by their setters without checks.
 */
package com.alrino.eatmubaraklibrary.model.order;

public class DishResponse<T>
{
    private Response response;

    public Response getResponse ()
    {
        return response;
    }

    public void setResponse (Response response)
    {
        this.response = response;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [response = "+response+"]";
    }

    /**
     * Its data field has the type Data of the same enclosing DishResponse, so the T chosen for the
     * outer object carries through to getData().getDishSubSections().
     */
    public class Response
    {
        private Data data;

        private String msg;

        private String status;

        public Data getData ()
        {
            return data;
        }

        public String getMsg ()
        {
            return msg;
        }

        public String getStatus ()
        {
            return status;
        }

        public void setData (Data data)
        {
            this.data = data;
        }

        public void setMsg (String msg)
        {
            this.msg = msg;
        }

        public void setStatus (String status)
        {
            this.status = status;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [status = "+status+", data = "+data+", msg = "+msg+"]";
        }
    }
    /**
     * Data has to stay an inner class to use T; a static nested class cannot see the outer type
     * parameter and would need one of its own.
     */
    public class Data
    {
        private String availableFrom;

        private String availableTill;

        /**
         * This is the only field typed by T; with DishResponse<String>, for example,
         * getDishSubSections returns a String.
         */
        private T dishSubSections;

        private String fri;

        private String id;

        private String mon;

        private String name;

        private String sat;

        private String sun;

        private String thurs;

        private String tues;

        private String wed;

        public String getAvailableFrom ()
        {
            return availableFrom;
        }

        public String getAvailableTill ()
        {
            return availableTill;
        }

        public T getDishSubSections ()
        {
            return dishSubSections;
        }

        public String getFri ()
        {
            return fri;
        }

        public String getId ()
        {
            return id;
        }

        public String getMon ()
        {
            return mon;
        }

        public String getName ()
        {
            return name;
        }

        public String getSat ()
        {
            return sat;
        }

        public String getSun ()
        {
            return sun;
        }

        public String getThurs ()
        {
            return thurs;
        }

        public String getTues ()
        {
            return tues;
        }

        public String getWed ()
        {
            return wed;
        }

        public void setAvailableFrom (String availableFrom)
        {
            this.availableFrom = availableFrom;
        }

        public void setAvailableTill (String availableTill)
        {
            this.availableTill = availableTill;
        }

        public void setDishSubSections (T dishSubSections)
        {
            this.dishSubSections = dishSubSections;
        }

        public void setFri (String fri)
        {
            this.fri = fri;
        }

        public void setId (String id)
        {
            this.id = id;
        }

        public void setMon (String mon)
        {
            this.mon = mon;
        }

        public void setName (String name)
        {
            this.name = name;
        }

        public void setSat (String sat)
        {
            this.sat = sat;
        }

        public void setSun (String sun)
        {
            this.sun = sun;
        }

        public void setThurs (String thurs)
        {
            this.thurs = thurs;
        }

        public void setTues (String tues)
        {
            this.tues = tues;
        }

        public void setWed (String wed)
        {
            this.wed = wed;
        }

        /**
         * dishSubSections prints through the toString of whatever type is bound to T, so this
         * output depends on that type.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [id = "+id+", availableTill = "+availableTill+", sat = "+sat+", name = "+name+", wed = "+wed+", tues = "+tues+", availableFrom = "+availableFrom+", mon = "+mon+", thurs = "+thurs+", dishSubSections = "+dishSubSections+", sun = "+sun+", fri = "+fri+"]";
        }
    }
}
