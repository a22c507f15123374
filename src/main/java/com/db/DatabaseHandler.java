/*
 * Parses a movie detail JSON string with Gson and stores its nested parts through ORMLite DAOs,
 * tagging each child row with the detail's id as parent_id. saveDetailPageData drives the work: it
 * clears earlier detail-page data through a fresh helper, warms up the DAOs via
 * initializeDetailPageDAO, writes the detail and each child part, then passes the parsed object to
 * the given IMovieTimmingData callback. All instances share the helper from Navigator and one
 * static weak reference to the last callback. A SQLException is printed and stops the remaining
 * writes.
 */
package com.db;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.interfaces.IMovieTimmingData;
import com.models.TimmingsDataModel.TimmingDataSource;
import com.models.getMovies.Terms;
import com.models.getMovies.TermsData;
import com.models.getMovies.Validation;
import com.models.getResdesignMovieDetail.GetRedesignMovieDeatil;
import com.models.getResdesignMovieDetail.MovieDetailRedesign;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.List;

import pk.jalnonix.Navigator;
import pk.jalnonix.model.event_stalls.Datum;
import pk.jalnonix.model.getMovieDetailsResponse.Image;
import pk.jalnonix.model.getMovieDetailsResponse.ListOfParticipants;
import pk.jalnonix.model.getMovieDetailsResponse.ListOfValue;
import pk.jalnonix.model.getMovieDetailsResponse.MapDetail;
import pk.jalnonix.model.getMovieDetailsResponse.NewDescription;

public class DatabaseHandler {
    private Context myContext = null;
    /**
     * Helper taken from Navigator; all DAO writes go through it, while the clearing step builds
     * its own helper from the context.
     */
    private DatabaseHelperORMLITE dbHelper = null;
    /**
     * Static, so it is shared by every handler; being weak, it does not keep the callback's owner
     * from being collected.
     */
    private static WeakReference<IMovieTimmingData> iMovieTimmingDataDelegateMovieTimmingDataWeakReference;

    public DatabaseHandler(Context context) {
        myContext = context;
        dbHelper = Navigator.getHelper();
    }



    /**
     * Calls each detail-page DAO getter ahead of the writes (the list-of-values one twice); a
     * SQLException is printed, and the getters after it are skipped.
     */
    private void initializeDetailPageDAO() {
        try {
            dbHelper.getMovieDetailRedesignIntegerDAO();
            dbHelper.getValidationDAO();
            dbHelper.getTermsDataStringDAO();
            dbHelper.getTermsStringDAO();
            dbHelper.getListOfValuesStringDAO();
            dbHelper.getNewDescriptionStringDAO();
            dbHelper.getNewMovieDetailStringDAO();
            dbHelper.getStallsDataStringDAO();
            dbHelper.getMapDetailStringDAO();
            dbHelper.getListOfValuesStringDAO();
            dbHelper.getListOfParticipantStringDAO();
            dbHelper.getListOfParticipantImagesStringDAO();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the getters for the user, company, tabs and network DAOs; a SQLException is printed
     * and not rethrown.
     */
    private void initializeHeartBeatDAO() {
        try {
            dbHelper.getUserDataStringDao();
            dbHelper.getCompanyDataStringDao();
            dbHelper.getTabsDataStringDao();
            dbHelper.getNetworkStringDao();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The id parameter holds the full JSON text, not an identifier; it must parse into
     * GetRedesignMovieDeatil with non-null data and detail objects, since only SQLException is
     * caught and other exceptions reach the caller.
     */
    public void saveDetailPageData(String id, IMovieTimmingData iMovieTimmingData) {

        DatabaseHelperORMLITE databaseHelperORMLITE = new DatabaseHelperORMLITE(myContext);
        databaseHelperORMLITE.ClearDetailPageData();



        try {
            // Toast must be shown from a thread with a Looper, so this method is expected to run
            // on the main thread.
            Toast.makeText(myContext, "Start parsing", Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();

            initializeDetailPageDAO();

            GetRedesignMovieDeatil getMovies = gson.fromJson(id, GetRedesignMovieDeatil.class);

            MovieDetailRedesign movieDetailRedesign = getMovies.getData().getMovieDetailRedesign();

            String uuid = "";

            // The detail row is saved only when its id is non-empty; otherwise uuid stays empty
            // and the child rows below are still written with that empty parent_id.
            if (getMovies.getData().getMovieDetailRedesign().getId() != null && !getMovies.getData().getMovieDetailRedesign().getId().equalsIgnoreCase("")){
                uuid = getMovies.getData().getMovieDetailRedesign().getId();
                dbHelper.getMovieDetailRedesignIntegerDAO().createOrUpdate(movieDetailRedesign);
            }

            Validation validation = getMovies.getData().getMovieDetailRedesign().getValidation();
            if (validation != null){
                validation.setParent_id(uuid);
                dbHelper.getValidationDAO().createOrUpdate(validation);
            }


            TermsData termsData = getMovies.getData().getMovieDetailRedesign().getTermsData();
            if (termsData != null){

                termsData.setParent_id(uuid);
                dbHelper.getTermsDataStringDAO().createOrUpdate(termsData);
            }

            // Terms are read only through a non-null termsData, so a missing terms block skips
            // both writes.
            List<Terms> terms = termsData != null ? termsData.getTerms() : null;

            if (terms != null){

                for (int i = 0; i<terms.size(); i++) {
                    Terms term = terms.get(i);
                    {
                        // Every child row gets the same parent id; createOrUpdate updates rows
                        // whose ids already exist, so saving the same JSON twice does not
                        // duplicate them.
                        term.setParent_id(uuid);
                        dbHelper.getTermsStringDAO().createOrUpdate(term);
                    }
                }
            }


            ListOfParticipants listOfParticipants = getMovies.getData().getMovieDetailRedesign().getListOfParticipants();

            if (listOfParticipants != null){
                listOfParticipants.setParent_id(uuid);

                dbHelper.getListOfParticipantStringDAO().createOrUpdate(listOfParticipants);
            }

            // Each image is tagged with the detail id, not with the participants row, so images
            // link straight to the movie detail.
            if (listOfParticipants != null && listOfParticipants.getImages() != null){

                for (int i = 0; i<listOfParticipants.getImages().size(); i++) {
                    Image imageList = listOfParticipants.getImages().get(i);
                    {

                        imageList.setParent_id(uuid);
                        dbHelper.getListOfParticipantImagesStringDAO().createOrUpdate(imageList);
                    }
                }
            }

            // List-of-values and description rows exist only under newMovieDetail; when it is null
            // both are skipped.
            if (getMovies.getData().getMovieDetailRedesign().getNewMovieDetail() != null){

                List<ListOfValue> listOfValues = getMovies.getData().getMovieDetailRedesign().getNewMovieDetail().getListOfValues();
                if (listOfValues != null){

                    for (int i = 0; i<listOfValues.size(); i++) {
                        ListOfValue list = listOfValues.get(i);
                        list.setParent_id(uuid);
                        dbHelper.getListOfValuesStringDAO().createOrUpdate(list);
                    }
                }

                NewDescription newDescription = getMovies.getData().getMovieDetailRedesign().getNewMovieDetail().getNewDescription();

                if (newDescription != null){
                    newDescription.setParent_id(uuid);
                    dbHelper.getNewDescriptionStringDAO().createOrUpdate(newDescription);
                }

            }

            List<pk.jalnonix.model.event_stalls.Datum> datumList = getMovies.getData().getMovieDetailRedesign().getStallDataList();

            if (datumList != null){

                for (int i = 0; i<datumList.size(); i++) {
                    Datum data = datumList.get(i);
                    data.setParent_id(uuid);
                    dbHelper.getStallsDataStringDAO().createOrUpdate(data);
                }
            }

           MapDetail mapDetail =  getMovies.getData().getMovieDetailRedesign().getMapDetail();
            if (mapDetail != null){
                mapDetail.setParent_id(uuid);
                dbHelper.getMapDetailStringDAO().createOrUpdate(mapDetail);
            }


            // Called synchronously after all writes, with the parsed object, so the callback runs
            // once the data is stored; a null callback clears the stored reference.
            if (iMovieTimmingData != null){

                iMovieTimmingDataDelegateMovieTimmingDataWeakReference    = new WeakReference<>(iMovieTimmingData);
                iMovieTimmingData.getMovieTimmingData(getMovies);
            }else {
                iMovieTimmingDataDelegateMovieTimmingDataWeakReference = null;
            }


        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
