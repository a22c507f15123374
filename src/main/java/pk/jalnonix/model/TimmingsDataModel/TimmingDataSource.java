/*
 * Holds one canned JSON response for a single movie and its show schedule as a Java string
 * literal, with quotes escaped and line breaks written as \n. Nothing here parses it, so a caller
 * must hand the text to a JSON parser and walk down from data.movieDetail. The tree nests from the
 * movie down to prices: movie_timings lists theaters, each theater's new_timing_data lists dates,
 * each date's times lists show times, each time's screens lists screens, and each screen's
 * theater_class lists seat classes with ticket_price and currency_unit.
 */
package pk.jalnonix.model.TimmingsDataModel;

/**
 * Declares no methods and no explicit constructor; it only holds the static field below, which
 * callers read as TimmingDataSource.strDataSource without making an instance. The sample covers
 * two theaters: the first has two dates, each with one show time and two screens, and the second
 * has one date with one time and one screen. Every screen carries one price class except the first
 * date's second screen, which carries two. A parser has to accept this uneven shape without
 * assuming fixed counts.
 */
public class TimmingDataSource {

    /**
     * Every value is a JSON string, including ids, coordinates, flags and prices, so a model read
     * from it needs String fields; ticket_price "700" needs Integer.parseInt before any
     * arithmetic. Keys must be matched exactly as spelled, such as disount_value and disount_type.
     * One price entry lists st_code last, which a JSON parser ignores because key order in an
     * object has no meaning. terms, stall_images and map_details are empty, so models must accept
     * empty collections. The field is public static and not final, so assigning it replaces the
     * text for every reader in the process.
     */
    public static String strDataSource = "{\n" +
            "  \"apiRespCode\": \"11\",\n" +
            "  \"code\": \"11\",\n" +
            "  \"data\": {\n" +
            "    \"movieDetail\": {\n" +
            "      \"id\": \"7172\",\n" +
            "      \"vote_average\": \"8\",\n" +
            "      \"movie_code\": \"1122\",\n" +
            "      \"avg_rating\": \"7.6\",\n" +
            "      \"rate_count\": \"58\",\n" +
            "      \"organizer\": \"Omar Rahim\",\n" +
            "      \"navigateTo\": \"timingScreen\",\n" +
            "      \"validation\": {\n" +
            "        \"isCNICVerification\": \"N\",\n" +
            "        \"isTermsApplicable\": \"N\",\n" +
            "        \"isPhotoVerificationReq\": \"N\"\n" +
            "      },\n" +
            "      \"termsData\": {\n" +
            "        \"image\": \"\",\n" +
            "        \"heading\": \"\",\n" +
            "        \"description\": \"\",\n" +
            "        \"terms\": []\n" +
            "      },\n" +
            "      \"runningTime\": \"121 minutes\",\n" +
            "      \"movie_detail\": \"\",\n" +
            "      \"pathHd\": \"https://media.example/demo/ui/58/i5055051313ecf51968ae2uga2m45asv4qik.jpg\",\n" +
            "      \"newMovieDetail\": {\n" +
            "        \"listOfValues\": [\n" +
            "          {\n" +
            "            \"caption\": \"Genre\",\n" +
            "            \"value\": \"Action | Sci-Fi\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"caption\": \"Release Date\",\n" +
            "            \"value\": \"30 Nov 2018\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"caption\": \"Director\",\n" +
            "            \"value\": \"S. Shankar\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"caption\": \"Writers\",\n" +
            "            \"value\": \"Jayamohan, S.Shankar\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"caption\": \"Run Time\",\n" +
            "            \"value\": \"148 minutes\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"caption\": \"Type\",\n" +
            "            \"value\": \"2D | 3D\"\n" +
            "          }\n" +
            "        ],\n" +
            "        \"newDescription\": {\n" +
            "          \"caption\": \"Synopsis\",\n" +
            "          \"value\": \" After facing a threat that is beyond the current understanding of science, the Government seeks the help of scientists. Dr. Vaseegaran suggests to assemble Chitti to fight against it. \"\n" +
            "        }\n" +
            "      },\n" +
            "      \"releaseYear\": \"2018\",\n" +
            "      \"coverImage\": \"https://media.example/demo/ui/eb/ie0ae06d061a77a7bde916es7ifd9pdjnsd7.jpg\",\n" +
            "      \"summary\": \" After facing a threat that is beyond the current understanding of science, the Government seeks the help of scientists. Dr. Vaseegaran suggests to assemble Chitti to fight against it. \",\n" +
            "      \"poster\": \"https://media.example/demo/ui/c4/ic0bcd7e03b3ffb132ca7d2whwd4kr8rcud1.jpg\",\n" +
            "      \"trailer\": \"_qOl_7qfPOM\",\n" +
            "      \"trailerStatus\": \"ON\",\n" +
            "      \"showTrailer\": \"Y\",\n" +
            "      \"trailer2\": \"\",\n" +
            "      \"rating\": \"0\",\n" +
            "      \"is_stalls_location_available\": \"N\",\n" +
            "      \"stall_heading\": \"Stalls\",\n" +
            "      \"stall_images\": [],\n" +
            "      \"map_details\": {},\n" +
            "      \"listOfParticipants\": {\n" +
            "        \"caption\": \"Top-Billed Cast\",\n" +
            "        \"images\": [\n" +
            "          {\n" +
            "            \"name\": \"Akshay Kumar\",\n" +
            "            \"image\": \"https://media.example/demo/ui/65/i60c6005251207c3a846f85a10ee5b591d82.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Rajinikanth\",\n" +
            "            \"image\": \"https://media.example/demo/ui/dc/id06da67f4254e66e84d7245ff5bkmuebzpw.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Kaizaad Kotwal\",\n" +
            "            \"image\": \"https://media.example/demo/ui/ec/ie09ea505e08b6913890a562qhyizkdb4xgr.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Adil Hussain\",\n" +
            "            \"image\": \"https://media.example/demo/ui/b1/ib0ab4b92f3af1a8fc82b4h8lfvp5jeefwqq.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Mayur Bansiwal\",\n" +
            "            \"image\": \"https://media.example/demo/ui/27/i2002f7ff4c88600f1437dsln6z7656kbuft.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Sudhanshu Pandey\",\n" +
            "            \"image\": \"https://media.example/demo/ui/1e/i1001003c23cc40ad83d40yj2ytlirzf1i9i.jpg\"\n" +
            "          }\n" +
            "        ]\n" +
            "      },\n" +
            "      \"movie_timings\": [\n" +
            "        {\n" +
            "          \"theater_name\": \"Cinema One - Harbor Mall\",\n" +
            "          \"theater_id\": \"24747\",\n" +
            "          \"easy_ticket_customer\": \"1\",\n" +
            "          \"theater_lat\": \"24.820950412980\",\n" +
            "          \"theater_lng\": \"67.034132480621\",\n" +
            "          \"theater_phone\": \"+92-21-5550100\",\n" +
            "          \"theater_address\": \"1 Sample Road, Karachi\",\n" +
            "          \"theater_email\": \"contact@cinema.example\",\n" +
            "          \"city\": \"16\",\n" +
            "          \"city_name\": \"Karachi\",\n" +
            "          \"distance\": \"N/A\",\n" +
            "          \"new_timing_data\": [\n" +
            "            {\n" +
            "              \"selectedDate\": \"Sat-15 Dec 2018\",\n" +
            "              \"times\": [\n" +
            "                {\n" +
            "                  \"time\": \"6:00PM\",\n" +
            "                  \"screens\": [\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_1\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"st_code\": \"49756128\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_2D+\",\n" +
            "                      \"st_code\": \"49756121\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"3D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"PLATINUM\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"st_code\": \"49756121\",\n" +
            "                          \"ticket_price\": \"700\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        },\n" +
            "                        {\n" +
            "                          \"theater_class\": \"GOLD\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"st_code\": \"49756121\",\n" +
            "                          \"ticket_price\": \"660\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"selectedDate\": \"Sat-18 Dec 2018\",\n" +
            "              \"times\": [\n" +
            "                {\n" +
            "                  \"time\": \"10:00PM\",\n" +
            "                  \"screens\": [\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_1\",\n" +
            "                      \"st_code\": \"49756111\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"st_code\": \"49756111\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_2D+\",\n" +
            "                      \"st_code\": \"49756133\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"st_code\": \"49756133\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                }\n" +
            "              ]\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"theater_name\": \"Packages Mall\",\n" +
            "          \"theater_id\": \"24741\",\n" +
            "          \"easy_ticket_customer\": \"1\",\n" +
            "          \"theater_lat\": \"24.820950412980\",\n" +
            "          \"theater_lng\": \"67.034132480621\",\n" +
            "          \"theater_phone\": \"+92-21-5550100\",\n" +
            "          \"theater_address\": \"1 Sample Road, Karachi\",\n" +
            "          \"theater_email\": \"contact@cinema.example\",\n" +
            "          \"city\": \"16\",\n" +
            "          \"city_name\": \"Lahore\",\n" +
            "          \"distance\": \"N/A\",\n" +
            "          \"new_timing_data\": [\n" +
            "            {\n" +
            "              \"selectedDate\": \"Mon-23 Dec 2018\",\n" +
            "              \"times\": [\n" +
            "                {\n" +
            "                  \"time\": \"6:00PM\",\n" +
            "                  \"screens\": [\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_1\",\n" +
            "                      \"st_code\": \"49756333\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\",\n" +
            "                          \"st_code\": \"49756333\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                }\n" +
            "              ]\n" +
            "            }\n" +
            "          ]\n" +
            "        }\n" +
            "      ],\n" +
            "      \"et_type\": \"movie\"\n" +
            "    }\n" +
            "  }\n" +
            "}";
}
