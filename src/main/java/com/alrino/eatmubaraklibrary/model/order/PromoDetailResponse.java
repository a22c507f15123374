/*
 * Models a promo-code lookup result in three layers: the outer object holds a Response, which
 * holds a status, a message and one Data record with the promo's terms. Every value is a String,
 * and nothing here compares dates, counts or amounts, so checking a code against min_order_amount,
 * max_count or the start and end times falls to the caller. Data and Response are inner, not
 * static, classes, so building them directly needs an existing PromoDetailResponse instance.
 */
package com.alrino.eatmubaraklibrary.model.order;

public class PromoDetailResponse
{
    /**
     * Null until set; chaining getResponse().getData().getCode() throws NullPointerException when
     * either the response or its data is null, so callers reading a failed or empty reply should
     * check each step.
     */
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
        // Prints the nested Response through its own toString, which in turn prints Data, so one
        // call shows the whole tree.
        return "ClassPojo [response = "+response+"]";
    }
    /**
     * Non-static inner class: an instance is created as outer.new Data(), where outer is a
     * PromoDetailResponse, and it keeps a hidden reference to that outer object.
     */
    public class Data
    {
        private String img_url;

        private String restId;

        /**
         * min_order_amount and the time fields hold text as received; comparing them with an
         * order's subtotal or with the clock needs parsing first.
         */
        private String min_order_amount;

        private String code;

        private String max_count_per_user;

        private String max_discount_amount;

        /**
         * discount_percent and discount_price are kept side by side with discount_type; which one
         * applies is not decided anywhere in this class.
         */
        private String discount_percent;

        private String id;

        private String promo_type;

        private String title;

        /**
         * used_count and max_count are separate Strings with no link kept between them; nothing
         * here increments used_count.
         */
        private String used_count;

        private String end_time;

        private String discount_type;

        private String discount_price;

        private String max_count;

        private String start_time;

        private String details;

        /**
         * A single String, not a list; how several restaurant ids would be separated inside it is
         * set by the data's source.
         */
        private String excluded_restIds;

        public String getCode ()
        {
            return code;
        }

        public String getDetails ()
        {
            return details;
        }

        public String getDiscount_percent ()
        {
            return discount_percent;
        }

        public String getDiscount_price ()
        {
            return discount_price;
        }

        public String getDiscount_type ()
        {
            return discount_type;
        }

        public String getEnd_time ()
        {
            return end_time;
        }

        public String getExcluded_restIds ()
        {
            return excluded_restIds;
        }

        public String getId ()
        {
            return id;
        }

        public String getImg_url ()
        {
            return img_url;
        }

        public String getMax_count ()
        {
            return max_count;
        }

        public String getMax_count_per_user ()
        {
            return max_count_per_user;
        }

        public String getMax_discount_amount ()
        {
            return max_discount_amount;
        }

        public String getMin_order_amount ()
        {
            return min_order_amount;
        }

        public String getPromo_type ()
        {
            return promo_type;
        }

        public String getRestId ()
        {
            return restId;
        }

        public String getStart_time ()
        {
            return start_time;
        }

        public String getTitle ()
        {
            return title;
        }

        public String getUsed_count ()
        {
            return used_count;
        }

        public void setCode (String code)
        {
            this.code = code;
        }

        public void setDetails (String details)
        {
            this.details = details;
        }

        public void setDiscount_percent (String discount_percent)
        {
            this.discount_percent = discount_percent;
        }

        public void setDiscount_price (String discount_price)
        {
            this.discount_price = discount_price;
        }

        public void setDiscount_type (String discount_type)
        {
            this.discount_type = discount_type;
        }

        public void setEnd_time (String end_time)
        {
            this.end_time = end_time;
        }

        public void setExcluded_restIds (String excluded_restIds)
        {
            this.excluded_restIds = excluded_restIds;
        }

        public void setId (String id)
        {
            this.id = id;
        }

        public void setImg_url (String img_url)
        {
            this.img_url = img_url;
        }

        public void setMax_count (String max_count)
        {
            this.max_count = max_count;
        }

        public void setMax_count_per_user (String max_count_per_user)
        {
            this.max_count_per_user = max_count_per_user;
        }

        public void setMax_discount_amount (String max_discount_amount)
        {
            this.max_discount_amount = max_discount_amount;
        }

        public void setMin_order_amount (String min_order_amount)
        {
            this.min_order_amount = min_order_amount;
        }

        public void setPromo_type (String promo_type)
        {
            this.promo_type = promo_type;
        }

        public void setRestId (String restId)
        {
            this.restId = restId;
        }

        public void setStart_time (String start_time)
        {
            this.start_time = start_time;
        }

        public void setTitle (String title)
        {
            this.title = title;
        }

        public void setUsed_count (String used_count)
        {
            this.used_count = used_count;
        }

        @Override
        public String toString()
        {
            // Omits details and excluded_restIds, so the printed promo does not show its
            // description or exclusions.
            return "ClassPojo [img_url = "+img_url+", restId = "+restId+", min_order_amount = "+min_order_amount+", code = "+code+", max_count_per_user = "+max_count_per_user+", max_discount_amount = "+max_discount_amount+", discount_percent = "+discount_percent+", id = "+id+", promo_type = "+promo_type+", title = "+title+", used_count = "+used_count+", end_time = "+end_time+", discount_type = "+discount_type+", discount_price = "+discount_price+", max_count = "+max_count+", start_time = "+start_time+"]";
        }
    }
    /**
     * Non-static inner class like Data, created as outer.new Response(); status and msg are
     * Strings, so a success test means comparing text.
     */
    public class Response
    {
        private String status;

        private Data data;

        private String msg;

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
            // Embeds Data's own string, or "null" when no data was set.
            return "ClassPojo [status = "+status+", data = "+data+", msg = "+msg+"]";
        }
    }
}
