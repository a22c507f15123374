/*
 * Gives each bindable property name a fixed int id, numbered one after another from 0 to 46, so
 * code can name a property by a constant instead of by its string. Names are kept exactly as
 * written, so close spellings stay separate ids: callBack is 4 but callback is 40, and biller_code
 * is 7 while billerCode is 13.
 */
package pk.jalnonix;

public class BR {
    /**
     * _all takes id 0, apart from the named properties, which run from 1 upward.
     */
    public static final int _all = 0;
    public static final int showProgressBar = 1;
    public static final int selectionViewModel = 2;
    public static final int icon = 3;
    public static final int callBack = 4;
    public static final int dataModel = 5;
    public static final int biller_company_name = 6;
    public static final int biller_code = 7;
    public static final int biller_company = 8;
    public static final int consumer_number = 9;
    public static final int RVMorelist = 10;
    public static final int type = 11;
    public static final int phoneNo = 12;
    public static final int billerCode = 13;
    public static final int manualEnterPhoneNo = 14;
    public static final int ETMobileNo = 15;
    public static final int view = 16;
    public static final int amountList = 17;
    public static final int BindingNetwork = 18;
    public static final int topUp_type_prepaid = 19;
    public static final int id = 20;
    public static final int gridViewModel = 21;
    public static final int selectedAmount = 22;
    public static final int ETAddress = 23;
    public static final int image = 24;
    public static final int item = 25;
    public static final int amount = 26;
    public static final int proceedBtnClickedWithPostPaid = 27;
    public static final int telcoMultiples = 28;
    public static final int openPhoneBook = 29;
    public static final int TopUpScreenDataModel = 30;
    public static final int selectedTopUpCategory = 31;
    public static final int TopUpNetworkAmountModel = 32;
    public static final int mainDataObject = 33;
    public static final int TopUpNetwork = 34;
    public static final int telcoMsg = 35;
    public static final int parent_id = 36;
    public static final int vm = 37;
    public static final int hint = 38;
    public static final int name = 39;
    public static final int callback = 40;
    public static final int telcoMinFee = 41;
    public static final int position = 42;
    public static final int telcoMaxFee = 43;
    public static final int TopUpScreenViewModel = 44;
    public static final int moreViewModel = 45;
    /**
     * object holds the highest id, 46; the ids stay distinct only while each new name takes a
     * number not yet used, such as 47.
     */
    public static final int object = 46;
}
