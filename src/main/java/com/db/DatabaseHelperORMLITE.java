/*
 * Keeps the app's local SQLite cache, stored as easy_tickets.db, through ORMLite: each model class
 * maps to one table, and each table gets a lazily built DAO held in its own field. onCreate builds
 * all 22 tables on a fresh install. The ClearCacheOf and Clear methods reset groups of tables by
 * dropping and then recreating them. onUpgrade runs ClearORMLiteDataBase and then onCreate, so a
 * version change throws away cached rows instead of migrating them. The fields, the getters and
 * the clear methods all share the connectionSource that the ORMLite base helper owns.
 */
package com.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.models.foodcartNew.FoodCartItemNew;
import com.models.foodcartNew.FoodCartNew;
import com.models.getMovies.CompanyData;
import com.models.getMovies.Network;
import com.models.getMovies.Tab;
import com.models.getMovies.Terms;
import com.models.getMovies.TermsData;
import com.models.getMovies.UserData;
import com.models.getMovies.Validation;
import com.models.getMyTickets.MyTicketsData;
import com.models.getMyTickets.TicketPaymentHistory;
import com.models.getResdesignMovieDetail.MovieDetailRedesign;
import com.models.merchantInfo.DeviceInfo;
import com.models.merchantInfo.MerchantInfo;
import com.models.merchantInfo.TicketInfo;

import java.sql.SQLException;

import pk.jalnonix.bus.model.BusSchedule;
import pk.jalnonix.model.event_stalls.Datum;
import pk.jalnonix.model.getMovieDetailsResponse.Image;
import pk.jalnonix.model.getMovieDetailsResponse.ListOfParticipants;
import pk.jalnonix.model.getMovieDetailsResponse.ListOfValue;
import pk.jalnonix.model.getMovieDetailsResponse.MapDetail;
import pk.jalnonix.model.getMovieDetailsResponse.NewDescription;
import pk.jalnonix.model.getMovieDetailsResponse.NewMovieDetail;

/**
 * One instance serves every DAO getter and clear method below. Each table listed in onCreate must
 * match a table dropped and recreated in one of the clear groups, or a reset will leave stale rows
 * or missing tables behind.
 */
public class DatabaseHelperORMLITE extends OrmLiteSqliteOpenHelper {

    // name of the database file
    private static final String DATABASE_NAME = "easy_tickets.db";
    /**
     * Raising this number makes Android call onUpgrade on devices that already have the file. For
     * example, going from 2 to 3 would run onUpgrade(db, cs, 2, 3), which wipes the ticket, cart,
     * detail-page and heartbeat tables before rebuilding them.
     */
    private static final int DATABASE_VERSION = 2;



    /**
     * Each DAO field stays null until its getter first runs. The second type argument must match
     * the id field type declared in the model class, which is Integer here and for
     * MovieDetailRedesign, and String for the others.
     */
    private Dao<MyTicketsData,Integer> myTicketsDataDao = null;
    private Dao<BusSchedule,String> busScheduleDao = null;
    private Dao<TicketPaymentHistory,String> ticketPaymentHistory = null;

    private Dao<FoodCartNew,String> foodCartNewStringDao = null;
    private Dao<FoodCartItemNew,String> foodCartItemNewStringDao = null;

    private Dao<DeviceInfo,String> deviceDao = null;
    private Dao<MerchantInfo,String> merchantDao = null;
    private Dao<TicketInfo,String> ticketDao = null;

    private Dao<MovieDetailRedesign,Integer> movieDetailRedesignIntegerDao = null;
    private Dao<Validation,String> validationStringDao  = null;
    private Dao<Terms,String> termsStringDao  = null;
    private Dao<TermsData,String> termsDataStringDao  = null;

    private Dao<NewMovieDetail,String> newMovieDetailStringDao = null;
    private Dao<ListOfValue,String> listOfValueStringDao = null;
    private Dao<NewDescription,String> newDescriptionStringDao = null;
    private Dao<Datum,String> datumStringDao = null;
    private Dao<MapDetail,String> mapDetailStringDao = null;
    private Dao<ListOfParticipants,String> listOfParticipantsStringDao = null;
    private Dao<Image,String> participantsImagesStringDao = null;

    private Dao<CompanyData,String> companyDataStringDao = null;

    private Dao<UserData,String> userDataStringDao = null;
    private Dao<Tab,String> tabStringDao = null;
    private Dao<Network,String> networkStringDao = null;

    /**
     * Passing null for the cursor factory makes SQLite use its default cursors. The file name and
     * version together decide whether onCreate or onUpgrade runs when the database is first
     * opened.
     */
    public DatabaseHelperORMLITE(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * This is called when the database is first created. Usually you should
     * call createTable statements here to create the tables that will store
     * your data.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase,
                         ConnectionSource connectionSource) {
        // Android calls this only when easy_tickets.db does not exist yet, and onUpgrade calls it
        // after the clear methods have run.
        Log.i(DatabaseHelperORMLITE.class.getName(), "onCreate");
        // The createTable calls run in order inside a single try. If one of them throws, none of
        // the tables after it are created, and the helper carries on with only a stack trace as
        // evidence.
        try {
            TableUtils.createTable(connectionSource, MyTicketsData.class);
            TableUtils.createTable(connectionSource, TicketPaymentHistory.class);

            TableUtils.createTable(connectionSource, FoodCartNew.class);
            TableUtils.createTable(connectionSource, FoodCartItemNew.class);

            TableUtils.createTable(connectionSource, DeviceInfo.class);
            TableUtils.createTable(connectionSource, MerchantInfo.class);
            TableUtils.createTable(connectionSource, TicketInfo.class);

            TableUtils.createTable(connectionSource, MovieDetailRedesign.class);
            TableUtils.createTable(connectionSource, Validation.class);
            TableUtils.createTable(connectionSource, Terms.class);
            TableUtils.createTable(connectionSource, TermsData.class);

            TableUtils.createTable(connectionSource, NewMovieDetail.class);
            TableUtils.createTable(connectionSource, ListOfValue.class);
            TableUtils.createTable(connectionSource, NewDescription.class);
            TableUtils.createTable(connectionSource, Datum.class);
            TableUtils.createTable(connectionSource, MapDetail.class);
            TableUtils.createTable(connectionSource, ListOfParticipants.class);
            TableUtils.createTable(connectionSource, Image.class);
            TableUtils.createTable(connectionSource, UserData.class);
            TableUtils.createTable(connectionSource, CompanyData.class);
            TableUtils.createTable(connectionSource, Tab.class);
            TableUtils.createTable(connectionSource, Network.class);

        } catch (SQLException e) {
            // The exception is swallowed, so the caller of onCreate cannot tell that a table is
            // missing. A later DAO query against that table is where the failure would surface.
            e.printStackTrace();
        }
    }


    /**
     * clearTable deletes every row but keeps the table and its schema, unlike the drop-and-create
     * clear methods below. cls must be a class ORMLite can map to a table. Any SQLException is
     * passed on to the caller, not logged here.
     */
    public void deleteAll(Class cls) throws SQLException {
        TableUtils.clearTable(connectionSource,cls);
    }


    /**
     * Any change to oldVersion or newVersion is handled the same way: the cached data is thrown
     * away and no columns are migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        Log.i(DatabaseHelperORMLITE.class.getName(), "onUpgrade");
        try {
            // Clearing has to run before onCreate, because it drops and rebuilds 19 tables in the
            // ticket, detail-page and heartbeat groups. The device, merchant and ticket-info
            // tables are not part of ClearORMLiteDataBase and are left as they are.
            ClearORMLiteDataBase();
            onCreate(db, connectionSource);
        } catch (android.database.SQLException e) {
            Log.e(DatabaseHelperORMLITE.class.getName(),
                    "Unable to upgrade database from version " + oldVersion + " to new "
                            + newVersion, e);
        }
    }

    // DAO getters create the DAO on first use and then return the cached one.

    public Dao<TicketPaymentHistory, String> getTicketPaymentHistoryDAO() throws SQLException {
        // The first call asks the base helper's getDao for a DAO bound to TicketPaymentHistory.
        // Later calls return the same instance until this helper object is discarded.
        if (ticketPaymentHistory == null) {
            ticketPaymentHistory = getDao(TicketPaymentHistory.class);
        }
        return ticketPaymentHistory;
    }

    /**
     * BusSchedule does not appear in any createTable or dropTable call in this helper, so whether
     * its table exists depends on code elsewhere.
     */
    public Dao<BusSchedule, String> getBusScheduleDao() throws SQLException {
        if (busScheduleDao == null) {
            busScheduleDao = getDao(BusSchedule.class);
        }
        return busScheduleDao;
    }

    public Dao<DeviceInfo, String> getDeviceDao() throws SQLException {
        if (deviceDao == null) {
            deviceDao = getDao(DeviceInfo.class);
        }
        return deviceDao;
    }

    public Dao<MerchantInfo, String> getMerchantDao() throws SQLException {
        if (merchantDao == null) {
            merchantDao = getDao(MerchantInfo.class);
        }
        return merchantDao;
    }

    public Dao<MyTicketsData, Integer> getMyTicketsDataDAO() throws SQLException {
        // MyTicketsData is keyed by Integer, so lookups through this DAO such as queryForId take
        // an Integer, not a String.
        if (myTicketsDataDao == null) {
            myTicketsDataDao = getDao(MyTicketsData.class);
        }
        return myTicketsDataDao;
    }


    public Dao<FoodCartNew, String> getMyFoodCartNewDAO() throws SQLException {
        if (foodCartNewStringDao == null) {
            foodCartNewStringDao = getDao(FoodCartNew.class);
        }
        return foodCartNewStringDao;
    }

    public Dao<FoodCartItemNew, String> getMyFoodCartItemNewDAO() throws SQLException {
        if (foodCartItemNewStringDao == null) {
            foodCartItemNewStringDao = getDao(FoodCartItemNew.class);
        }
        return foodCartItemNewStringDao;
    }

    public Dao<TicketInfo, String> getTicketDao() throws SQLException {
        if (ticketDao == null) {
            ticketDao = getDao(TicketInfo.class);
        }
        return ticketDao;
    }


    /**
     * MovieDetailRedesign is the other Integer-keyed model, and its id type must agree with this
     * declaration.
     */
    public Dao<MovieDetailRedesign, Integer> getMovieDetailRedesignIntegerDAO() throws SQLException {
        if (movieDetailRedesignIntegerDao == null) {
            movieDetailRedesignIntegerDao = getDao(MovieDetailRedesign.class);
        }
        return movieDetailRedesignIntegerDao;
    }

    public Dao<Validation, String> getValidationDAO() throws SQLException {
        if (validationStringDao == null) {
            validationStringDao = getDao(Validation.class);
        }
        return validationStringDao;
    }

    public Dao<Terms, String> getTermsStringDAO() throws SQLException {
        if (termsStringDao == null) {
            termsStringDao = getDao(Terms.class);
        }
        return termsStringDao;
    }

    public Dao<TermsData, String> getTermsDataStringDAO() throws SQLException {
        if (termsDataStringDao == null) {
            termsDataStringDao = getDao(TermsData.class);
        }
        return termsDataStringDao;
    }

    public Dao<NewMovieDetail, String> getNewMovieDetailStringDAO() throws SQLException {
        if (newMovieDetailStringDao == null) {
            newMovieDetailStringDao = getDao(NewMovieDetail.class);
        }
        return newMovieDetailStringDao;
    }

    public Dao<ListOfValue, String> getListOfValuesStringDAO() throws SQLException {
        if (listOfValueStringDao == null) {
            listOfValueStringDao = getDao(ListOfValue.class);
        }
        return listOfValueStringDao;
    }
    public Dao<NewDescription, String> getNewDescriptionStringDAO() throws SQLException {
        if (newDescriptionStringDao == null) {
            newDescriptionStringDao = getDao(NewDescription.class);
        }
        return newDescriptionStringDao;
    }
    /**
     * The getter name refers to stalls, but the DAO is bound to the event_stalls Datum class,
     * which is reset along with the detail-page tables in ClearDetailPageData.
     */
    public Dao<Datum, String> getStallsDataStringDAO() throws SQLException {
        if (datumStringDao == null) {
            datumStringDao = getDao(Datum.class);
        }
        return datumStringDao;
    }
    public Dao<MapDetail, String> getMapDetailStringDAO() throws SQLException {
        if (mapDetailStringDao == null) {
            mapDetailStringDao = getDao(MapDetail.class);
        }
        return mapDetailStringDao;
    }
    public Dao<ListOfParticipants, String> getListOfParticipantStringDAO() throws SQLException {
        if (listOfParticipantsStringDao == null) {
            listOfParticipantsStringDao = getDao(ListOfParticipants.class);
        }
        return listOfParticipantsStringDao;
    }
    /**
     * Image comes from the movie-details response package and shares the detail-page reset with
     * ListOfParticipants.
     */
    public Dao<Image, String> getListOfParticipantImagesStringDAO() throws SQLException {
        if (participantsImagesStringDao == null) {
            participantsImagesStringDao = getDao(Image.class);
        }
        return participantsImagesStringDao;
    }

    public Dao<CompanyData, String> getCompanyDataStringDao() throws SQLException {
        if (companyDataStringDao == null) {
            companyDataStringDao = getDao(CompanyData.class);
        }
        return companyDataStringDao;
    }
    public Dao<UserData, String> getUserDataStringDao() throws SQLException {
        if (userDataStringDao == null) {
            userDataStringDao = getDao(UserData.class);
        }
        return userDataStringDao;
    }

    public Dao<Network, String> getNetworkStringDao() throws SQLException {
        if (networkStringDao == null) {
            networkStringDao = getDao(Network.class);
        }
        return networkStringDao;
    }
    public Dao<Tab, String> getTabsDataStringDao() throws SQLException {
        if (tabStringDao == null) {
            tabStringDao = getDao(Tab.class);
        }
        return tabStringDao;
    }


    // Drops and recreates the ticket and food cart tables.

    public void ClearCacheOfMyTicketsData() {
        // Passing true as the third argument to dropTable makes it ignore errors, so a table that
        // is already missing does not abort the reset. All four drops run before any create, which
        // rebuilds ticket history and the food cart as empty tables.
        try {

            TableUtils.dropTable(connectionSource, MyTicketsData.class, true);
            TableUtils.dropTable(connectionSource, TicketPaymentHistory.class, true);

            TableUtils.dropTable(connectionSource, FoodCartNew.class, true);
            TableUtils.dropTable(connectionSource, FoodCartItemNew.class, true);

            TableUtils.createTable(connectionSource, MyTicketsData.class);
            TableUtils.createTable(connectionSource, TicketPaymentHistory.class);

            TableUtils.createTable(connectionSource, FoodCartNew.class);
            TableUtils.createTable(connectionSource, FoodCartItemNew.class);
        } catch (SQLException e) {
            // A failed create is only printed, so after an exception some of these four tables may
            // not exist until the next successful reset or a fresh install.
            e.printStackTrace();
        }
    }

    /**
     * Resets only the device table. ClearORMLiteDataBase does not call this method, so device rows
     * survive an upgrade.
     */
    public void ClearCacheOfDevice() {
        try {

            TableUtils.dropTable(connectionSource, DeviceInfo.class, true);
            TableUtils.createTable(connectionSource, DeviceInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Resets only the merchant table, which onUpgrade's clear also leaves alone.
     */
    public void ClearCacheOfMerchant() {
        try {

            TableUtils.dropTable(connectionSource, MerchantInfo.class, true);
            TableUtils.createTable(connectionSource, MerchantInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Resets only the TicketInfo table from the merchant-info models. MyTicketsData is reset
     * separately.
     */
    public void ClearCacheOfTicket() {
        try {

            TableUtils.dropTable(connectionSource, TicketInfo.class, true);
            TableUtils.createTable(connectionSource, TicketInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops then recreates the user, company, tab and network tables.
     */
    public void ClearHeartBeatData(){
        // The four tables are dropped first and only then recreated. If one create throws, the
        // tables after it in this list stay missing.
        try {
            TableUtils.dropTable(connectionSource, UserData.class, true);
            TableUtils.dropTable(connectionSource, CompanyData.class, true);
            TableUtils.dropTable(connectionSource, Tab.class, true);
            TableUtils.dropTable(connectionSource, Network.class, true);

            TableUtils.createTable(connectionSource, UserData.class);
            TableUtils.createTable(connectionSource, CompanyData.class);
            TableUtils.createTable(connectionSource, Tab.class);
            TableUtils.createTable(connectionSource, Network.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the three group resets one after another: tickets and cart first, then detail-page
     * data, then heartbeat data. Each group catches its own exceptions, so a failure in one group
     * does not stop the next group from running.
     */
    public void ClearORMLiteDataBase(){
        ClearCacheOfMyTicketsData();
        ClearDetailPageData();
        ClearHeartBeatData();
    }

    public void ClearDetailPageData() {
        // Drops all 11 detail-page tables before recreating any of them, including Datum and the
        // participant Image table. Afterwards the movie and event detail screens find these tables
        // empty.
        try {

            TableUtils.dropTable(connectionSource, MovieDetailRedesign.class, true);
            TableUtils.dropTable(connectionSource, Validation.class, true);
            TableUtils.dropTable(connectionSource, Terms.class, true);
            TableUtils.dropTable(connectionSource, TermsData.class, true);
            TableUtils.dropTable(connectionSource, NewMovieDetail.class, true);
            TableUtils.dropTable(connectionSource, ListOfValue.class, true);
            TableUtils.dropTable(connectionSource, NewDescription.class, true);
            TableUtils.dropTable(connectionSource, Datum.class, true);
            TableUtils.dropTable(connectionSource, MapDetail.class, true);
            TableUtils.dropTable(connectionSource, ListOfParticipants.class, true);
            TableUtils.dropTable(connectionSource, Image.class, true);

            TableUtils.createTable(connectionSource, MovieDetailRedesign.class);
            TableUtils.createTable(connectionSource, Validation.class);
            TableUtils.createTable(connectionSource, Terms.class);
            TableUtils.createTable(connectionSource, TermsData.class);
            TableUtils.createTable(connectionSource, NewMovieDetail.class);
            TableUtils.createTable(connectionSource, ListOfValue.class);
            TableUtils.createTable(connectionSource, NewDescription.class);
            TableUtils.createTable(connectionSource, Datum.class);
            TableUtils.createTable(connectionSource, MapDetail.class);
            TableUtils.createTable(connectionSource, ListOfParticipants.class);
            TableUtils.createTable(connectionSource, Image.class);
        } catch (SQLException e) {
            // As in the other resets, the exception ends the remaining creates for this group
            // only. The caller carries on as if the reset had worked.
            e.printStackTrace();
        }
    }

    /**
     * The body does nothing, but the method still declares SQLException, so callers have to handle
     * or declare it.
     */
    public void clearMatchDetails() throws SQLException {
    }
}
