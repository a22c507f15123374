/*
 * Holds a customer-info reply made of a code string, a msg string and a nested Data object with
 * the customer's fields, all kept as strings with plain getters and setters. Data is an inner,
 * non-static class, so each instance belongs to an enclosing response, and code outside must write
 * outer.new Data() to build one. Nothing is validated, and any field left unset reads back as
 * null.
 */
package com.alrino.eatmubaraklibrary.model;

public class SimSimCustomerInfoResponse {
    private String code;

    /**
     * Stays null until setData is called, so callers must check it before reading fields through
     * getData().
     */
    private Data data;

    private String msg;

    public String getCode ()
    {
        return code;
    }

    public Data getData()
    {
        return data;
    }

    public String getMsg ()
    {
        return msg;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public void setData (Data data)
    {
        this.data = data;
    }

    public void setMsg (String msg)
    {
        this.msg = msg;
    }

    @Override
    public String toString()
    {
        // Prints only code and msg; the Data fields appear only through Data's own toString.
        return "ClassPojo [code = "+code+", msg = "+msg+"]";
    }

    /**
     * Because it is declared without static, every Data keeps a hidden reference to the response
     * that created it and can't be constructed without one.
     */
    public class Data
    {
        /**
         * Every field below is a String, including active, created and customerId, so callers
         * compare or parse the text themselves.
         */
        private String active;

        private String blackListReason;

        private String created;

        private String customerId;

        private String customerName;

        private String customerTypeId;

        private String cwId;

        private String header;

        private String mobileNumber;

        private String statusCode;

        public String getActive ()
        {
            return active;
        }

        public String getBlackListReason ()
        {
            return blackListReason;
        }

        public String getCreated ()
        {
            return created;
        }

        public String getCustomerId ()
        {
            return customerId;
        }

        public String getCustomerName ()
        {
            return customerName;
        }

        public String getCustomerTypeId ()
        {
            return customerTypeId;
        }

        public String getCwId ()
        {
            return cwId;
        }

        public String getHeader ()
        {
            return header;
        }

        public String getMobileNumber ()
        {
            return mobileNumber;
        }

        public String getStatusCode ()
        {
            return statusCode;
        }

        public void setActive (String active)
        {
            this.active = active;
        }

        public void setBlackListReason (String blackListReason)
        {
            this.blackListReason = blackListReason;
        }

        public void setCreated (String created)
        {
            this.created = created;
        }

        public void setCustomerId (String customerId)
        {
            this.customerId = customerId;
        }

        public void setCustomerName (String customerName)
        {
            this.customerName = customerName;
        }

        public void setCustomerTypeId (String customerTypeId)
        {
            this.customerTypeId = customerTypeId;
        }

        public void setCwId (String cwId)
        {
            this.cwId = cwId;
        }

        public void setHeader (String header)
        {
            this.header = header;
        }

        public void setMobileNumber (String mobileNumber)
        {
            this.mobileNumber = mobileNumber;
        }

        public void setStatusCode (String statusCode)
        {
            this.statusCode = statusCode;
        }

        @Override
        public String toString()
        {
            // Lists the Data fields in its own order rather than declaration order, and prints
            // null for any that are unset.
            return "ClassPojo [statusCode = "+statusCode+", customerName = "+customerName+", cwId = "+cwId+", customerId = "+customerId+", created = "+created+", blackListReason = "+blackListReason+", active = "+active+", mobileNumber = "+mobileNumber+", customerTypeId = "+customerTypeId+"]";
        }
    }
}
