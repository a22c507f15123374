/*
 * Holds sample JSON response bodies as static strings that other code reads directly; nothing here
 * parses, sends or modifies them. Every non-empty field is one complete JSON document whose root
 * carries the string codes apiRespCode and code. The payload shape differs by field: movie
 * showtimes nested by theater, date, time, screen and seat class; a wallet lookup; a finished
 * ticket purchase; an event detail; and a trimmed movie detail. Most scalars, including prices,
 * counts, flags and coordinates, are JSON strings, so readers must parse numbers themselves and
 * compare flags as text.
 */
package com.models.TimmingsDataModel;

/**
 * Has no methods or constructor logic and only groups the payloads, which callers read as static
 * fields. The fields are public and not final, so any code can replace a payload at run time, and
 * every later reader in the process then sees the new text. Each + chain joins only string
 * literals, which makes one constant expression, so no joining happens at run time. The joined
 * text of any single field must stay under 65535 bytes of modified UTF-8, or the class will not
 * compile, which limits how much sample data one field can hold.
 */
public class TimmingDataSource
{

    /**
     * Nests showtimes as movieDetail, then movie_timings (one theater), then new_timing_data
     * (three date entries), then times, then screens, then theater_class. The first date holds six
     * time entries and the other two hold two each, and every time entry has two screens with
     * exactly one class apiece, giving 20 screens. All date entries share one selectedDate label
     * and all time entries share one time label, so any grouping keyed on that text merges them.
     * Every screen has the same st_code, and class entries here carry no st_code of their own.
     * movie_code is the text "null", not JSON null, so a null check will not match it.
     */
    public static String strNewDataSource = "{\n" +
            "  \"apiRespCode\": \"11\",\n" +
            "  \"code\": \"11\",\n" +
            "  \"data\": {\n" +
            "    \"movieDetail\": {\n" +
            "      \"id\": \"7172\",\n" +
            "      \"name\": \"VGhlIERvbmtleSBLaW5n\",\n" +
            "      \"vote_average\": \"8\",\n" +
            "      \"movie_code\": \"null\",\n" +
            "      \"avg_rating\": \"7.6\",\n" +
            "      \"rate_count\": \"58\",\n" +
            "      \"organizer\": \"Aziz Jindani\",\n" +
            "      \"navigateTo\": \"timingScreen\",\n" +
            "      \"genre\": \"Action | Thriller\",\n" +
            "      \"type\": \"2D | 3D\",\n" +
            "      \"film_industry\": \"lollywood\",\n" +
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
            "      \"pathHd\": \"https://mobapp.showbooking.example/demo/ui/58/i5055051313ecf51968ae2uga2m45asv4qik.jpg\",\n" +
            "      \"releaseYear\": \"2018\",\n" +
            "      \"coverImage\": \"https://mobapp.showbooking.example/demo/ui/eb/ie0ae06d061a77a7bde916es7ifd9pdjnsd7.jpg\",\n" +
            "      \"summary\": \" After facing a threat that is beyond the current understanding of science, the Government seeks the help of scientists. Dr. Vaseegaran suggests to assemble Chitti to fight against it. \",\n" +
            "      \"poster\": \"https://mobapp.showbooking.example/demo/ui/c4/ic0bcd7e03b3ffb132ca7d2whwd4kr8rcud1.jpg\",\n" +
            "      \"trailer\": \"_qOl_7qfPOM\",\n" +
            "      \"trailerStatus\": \"ON\",\n" +
            "      \"showTrailer\": \"Y\",\n" +
            "      \"trailer2\": \"\",\n" +
            "      \"rating\": \"0\",\n" +
            "      \"movie_timings\": [\n" +
            "        {\n" +
            "          \"theater_name\": \"Cinepax - Packages Mall\",\n" +
            "          \"theater_id\": \"50740\",\n" +
            "          \"easy_ticket_customer\": \"1\",\n" +
            "          \"theater_lat\": \"31.471478\",\n" +
            "          \"theater_lng\": \"74.355587\",\n" +
            "          \"theater_phone\": \" 042111246372\",\n" +
            "          \"theater_address\": \"Walton Road, Lahore, Lahore\",\n" +
            "          \"theater_email\": \"\",\n" +
            "          \"city\": \"1\",\n" +
            "          \"city_name\": \"Lahore\",\n" +
            "          \"distance\": \"N/A\",\n" +
            "          \"new_timing_data\": [\n" +
            "            {\n" +
            "              \"selectedDate\": \"Mon-3 Nov 2018\",\n" +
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
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_2D+\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                },\n" +
            "                {\n" +
            "                  \"time\": \"6:00PM\",\n" +
            "                  \"screens\": [\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_12\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"3D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 3D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_3D+\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"3D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 3D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                },\n" +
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
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_2D+\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                },\n" +
            "                {\n" +
            "                  \"time\": \"6:00PM\",\n" +
            "                  \"screens\": [\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_12\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"3D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 3D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_3D+\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"3D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 3D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                },\n" +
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
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_2D+\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                },\n" +
            "                {\n" +
            "                  \"time\": \"6:00PM\",\n" +
            "                  \"screens\": [\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_12\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"3D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 3D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_3D+\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"3D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 3D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"selectedDate\": \"Mon-3 Nov 2018\",\n" +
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
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_2D+\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                },\n" +
            "                {\n" +
            "                  \"time\": \"6:00PM\",\n" +
            "                  \"screens\": [\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_12\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"3D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 3D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_3D+\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"3D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 3D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"selectedDate\": \"Mon-3 Nov 2018\",\n" +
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
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_2D+\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"2D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 2D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    }\n" +
            "                  ]\n" +
            "                },\n" +
            "                {\n" +
            "                  \"time\": \"6:00PM\",\n" +
            "                  \"screens\": [\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_12\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"3D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 3D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
            "                          \"ticket_price\": \"500\",\n" +
            "                          \"currency_unit\": \"Rs\"\n" +
            "                        }\n" +
            "                      ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"theaterScreen\": \"SCREEN_3D+\",\n" +
            "                      \"st_code\": \"49756128\",\n" +
            "                      \"shipping_charges\": \"0\",\n" +
            "                      \"shipping_percentage\": \"5\",\n" +
            "                      \"area_category_code\": \"0000000002\",\n" +
            "                      \"order_days\": \"2\",\n" +
            "                      \"can_order_status\": \"N\",\n" +
            "                      \"class_identifier\": \"seat/box\",\n" +
            "                      \"disount_value\": \"0\",\n" +
            "                      \"disount_type\": \"cash/percentage\",\n" +
            "                      \"theater_type\": \"3D\",\n" +
            "                      \"theater_class\": [\n" +
            "                        {\n" +
            "                          \"theater_class\": \"SILVER - 3D\",\n" +
            "                          \"theater_class_id\": \"\",\n" +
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
            "        }\n" +
            "      ]\n" +
            "    }\n" +
            "  }\n" +
            "}";
    /**
     * Uses the same envelope and timing nesting as strNewDataSource, but adds newMovieDetail (six
     * caption/value pairs plus a captioned synopsis) and a sibling listOfParticipants with six
     * name/image entries, and drops the flat genre, type and film_industry fields. movie_timings
     * holds two theaters: the first has two dates, each with one time and two screens, and the
     * second has one date, one time and one screen. Each theater_class repeats its screen's
     * st_code, and st_code differs between screens here. One 3D screen lists two classes priced
     * "700" then "660", so array order is not price order. runningTime and the Run Time caption
     * hold different values.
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
            "      \"organizer\": \"Aziz Jindani\",\n" +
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
            "      \"pathHd\": \"https://mobapp.showbooking.example/demo/ui/58/i5055051313ecf51968ae2uga2m45asv4qik.jpg\",\n" +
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
            "      \"coverImage\": \"https://mobapp.showbooking.example/demo/ui/eb/ie0ae06d061a77a7bde916es7ifd9pdjnsd7.jpg\",\n" +
            "      \"summary\": \" After facing a threat that is beyond the current understanding of science, the Government seeks the help of scientists. Dr. Vaseegaran suggests to assemble Chitti to fight against it. \",\n" +
            "      \"poster\": \"https://mobapp.showbooking.example/demo/ui/c4/ic0bcd7e03b3ffb132ca7d2whwd4kr8rcud1.jpg\",\n" +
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
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/65/i60c6005251207c3a846f85a10ee5b591d82.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Rajinikanth\",\n" +
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/dc/id06da67f4254e66e84d7245ff5bkmuebzpw.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Kaizaad Kotwal\",\n" +
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/ec/ie09ea505e08b6913890a562qhyizkdb4xgr.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Adil Hussain\",\n" +
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/b1/ib0ab4b92f3af1a8fc82b4h8lfvp5jeefwqq.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Mayur Bansiwal\",\n" +
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/27/i2002f7ff4c88600f1437dsln6z7656kbuft.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Sudhanshu Pandey\",\n" +
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/1e/i1001003c23cc40ad83d40yj2ytlirzf1i9i.jpg\"\n" +
            "          }\n" +
            "        ]\n" +
            "      },\n" +
            "      \"movie_timings\": [\n" +
            "        {\n" +
            "          \"theater_name\": \"Cinepax - Ocean Mall\",\n" +
            "          \"theater_id\": \"24747\",\n" +
            "          \"easy_ticket_customer\": \"1\",\n" +
            "          \"theater_lat\": \"24.820950412980\",\n" +
            "          \"theater_lng\": \"67.034132480621\",\n" +
            "          \"theater_phone\": \"+92-21-111246372\",\n" +
            "          \"theater_address\": \"Kheyaban-e-Iqbal Road, Karachi\",\n" +
            "          \"theater_email\": \"contact@cinepax.com\",\n" +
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
            "          \"theater_phone\": \"+92-21-111246372\",\n" +
            "          \"theater_address\": \"Kheyaban-e-Iqbal Road, Karachi\",\n" +
            "          \"theater_email\": \"contact@cinepax.com\",\n" +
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

    /**
     * Packs a balance lookup into one unindented line. In the Java source "\\/" becomes the JSON
     * escape \/, which a JSON parser turns back into a plain slash. data.wallet_balance is "6252",
     * and the same amount also appears inside the display text of paymentMethodName and shortName,
     * both on the outer option and on its single subtype entry. That makes five places that must
     * be edited together to stay in step. In the discount object, cash_back_quntity is a JSON
     * number 0 while the amount fields are strings such as "0", and discountValue is an empty
     * string. A reader must therefore accept both numeric and textual forms.
     */
    public static String strFinpay1 = "{\"code\":\"11\",\"msg\":\"Dear Asad Karim, due to some error in Cinepax - Packages Mall system your order could not be processed and your payment of Rs. \\/- is added in your ShowBooking balance. Please book your tickets again and use your ShowBooking balance to pay your invoice. For more details please call 03000000001.\",\"apiRespCode\":\"11\",\"apiName\":\"getUserInfo\",\"data\":{\"wallet_balance\":\"6252\",\"paymentOptions\":[{\"paymentMethodName\":\"My Balance (Rs. 6252)\",\"shortName\":\"Rs. 6252\",\"paymentMethodType\":\"balance\",\"isOuterPaymentMethod\":\"N\",\"app_logo\":\"\",\"subtype\":[{\"merchant_logo\":\"https:\\/\\/www.showbooking.example\\/images\\/\",\"app_logo\":\"\",\"paymentMethodType\":\"balance\",\"paymentMethodName\":\"My Balance (Rs. 6252)\",\"shortName\":\"Rs. 6252\",\"outerPaymentMethodName\":\"My Balance\",\"isOuterPaymentMethod\":\"N\",\"paymentMethodId\":\"ETBalance\",\"paymentAction\":\"general\",\"screenName\":\"My Balance\",\"discount\":{\"cash_back_quntity\":0,\"cash_back_amount\":\"0\",\"amount\":\"0\",\"foodAmount\":\"0\",\"discountValue\":\"\",\"discountAmount\":\"0\",\"finalAmount\":\"0\"},\"discountAllowed\":\"N\"}]}]},\"completeOrderCode\":\"11\"}";
    /**
     * Describes one completed purchase on a single line, with root codes, apiName, msg, mobile_msg
     * and a ticketData object. Types are mixed: ticket_price is the string "900", while
     * ticket_quantity, fee, total_price and total_paid are JSON numbers. The figures agree: 900 ×
     * 3 = 2700 for total_price, fee 135 is 5 percent of 2700, and 2700 + 135 = 2835 for
     * total_paid. payment_history repeats these values in its single entry. physical_seats is a
     * comma-separated list of three seats, matching ticket_quantity, and is not in sorted order.
     * The booking code appears in bookingId, in reservation_id and inside mobile_msg. The food
     * cart is empty and total_food_price is "0".
     */
    public static String strFinpay2 = "{\"mobile_msg\":\"Thanks Asad! 3 tickets of Spider-Man: Far from Home, Date\\/Time 13 Jul 2019\\/10:10PM has been booked. Your OrderActivity Id is WJCJCFQ.\",\"code\":\"11\",\"bookingId\":\"WJCJCFQ\",\"walletBalance\":\"4362\",\"isDownloadSimSim\":\"N\",\"ticketData\":{\"movie_id\":\"5524\",\"is_conference\":\"N\",\"evento_app_url\":\"\",\"evento_promotion_url\":\"\",\"movie_logo\":\"https:\\/\\/www.showbooking.example\\/ui\\/4f\\/i40e47eccf2bd9e8f8c87bbu77ttyz6d4gzv.png\",\"movie_name\":\"U3BpZGVyLU1hbjogRmFyIGZyb20gSG9tZQ==\",\"movie_cast\":\"QW5nb3VyaWUgUmljZSwgQ29iaWUgU211bGRlcnMsIEpha2UgR3lsbGVuaGFhbCwgU2FtdWVsIEwuIEphY2tzb24sIFRvbSBIb2xsYW5kLCBaZW5kYXlh\",\"order_id\":\"190162\",\"ticket_id\":\"190594\",\"movie_show_date\":\"13 Jul 2019\",\"movie_show_time\":\"10:10PM\",\"status\":\"valid\",\"ticket_price\":\"900\",\"ticket_quantity\":3,\"et_type\":\"movie\",\"fee\":135,\"total_price\":2700,\"total_paid\":2835,\"reservation_id\":\"WJCJCFQ\",\"reservation_date\":\"2019-07-13\",\"theater_name\":\"Cinepax - Packages Mall\",\"physical_seats\":\"G13,G15,G14\",\"ref_num\":\"SA23325102\",\"customer_name\":\"Asad Karim\",\"customer_mobile\":\"03000000002\",\"customer_cnic\":\"\",\"seat_class\":\"CMAX.Gold - 2D\",\"theater_screen\":\"C-Max\",\"share_url\":\"https:\\/\\/www.showbooking.example\\/movie_detail\\/Spider-Man-Far-from-Home\\/6LC0k\",\"cover_image\":\"https:\\/\\/www.showbooking.example\\/ui\\/7e\\/i70574ca18f6e255f3402eajcy7m72wk1g9y.png\",\"can_cancel_ticket\":\"N\",\"cancel_confirmation_msg\":\"\",\"is_cnic_required\":\"N\",\"payment_history\":[{\"order_id\":\"190162\",\"ticket_id\":\"190594\",\"id\":184144,\"ticket_price\":\"900\",\"ticket_quantity\":3,\"fee\":135,\"total_price\":2700,\"total_paid\":2835,\"ticket_class\":\"CMAX.Gold - 2D\"}],\"food\":{\"total_food_price\":\"0\",\"foodCart\":[]},\"discount\":\"0\",\"line1\":\" Cinepax - Packages Mall\",\"line2\":\"Walton Road, Lahore\",\"line3\":\"042111246372\"},\"msg\":\"Tickets have been purchased successfully. Share with your friends!\",\"completeOrderCode\":\"11\",\"apiRespCode\":\"11\",\"apiName\":\"payThroughFinpayWallet\"}";
    public static String strFinpay3 = "";
    /**
     * Lays out an event rather than a movie. data holds cast, a plain-text name, 30 stall_images
     * entries in which some names repeat, so a name cannot serve as a unique key, and a
     * map_details object. In map_details every value is a string, and each latlng value packs
     * "lat, lng" into one string that must be split on the comma and trimmed. movie_data keeps the
     * older per-weekday timing shape: only Monday and MondayDate are filled. The Monday value puts
     * a time before '#' and then '@'-separated fields with a trailing '@'. String.split("@") drops
     * that trailing empty piece and yields 11 parts. The HTML description's "\\n" becomes a
     * newline after JSON parsing, and its HTML entities remain as literal text. avg_rating "9.6"
     * cannot be recomputed from the listed ratings 10, 9 and 10, which average about 9.67.
     * rate_count "5" also differs from the three listed ratings.
     */
    public static String strEventDetailDataSource="{\n" +
            "  \"apiRespCode\": \"11\",\n" +
            "  \"code\": \"11\",\n" +
            "  \"data\": {\n" +
            "    \"cast\": [\n" +
            "      {\n" +
            "        \"name\": \"Sahir Ali Bagga\",\n" +
            "        \"image\": \"\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Malkoo\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui/c8/ic0ac216c52d14a91ded95dm3rp111qvpjp2.jpg\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Nabeel Shaukat\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui/2f/i20229c12130c923fd1ac8j4flt5x3uxc4bk.jpg\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Amanat Ali\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui/65/i60765650186f97e164b04pzrjn3rsnci2r3.jpg\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"name\": \"Coke Fest Faisalabad\",\n" +
            "    \"releaseYear\": \"2018\",\n" +
            "    \"coverImage\": \"https://www.showbooking.example/demo/ui/40/i40e4004b318d3e9302aedmbgvepynd49uwv.jpg\",\n" +
            "    \"summary\": \"\",\n" +
            "    \"poster\": \"https://www.showbooking.example/demo/ui/cf/ic0bc61c2a7842b88c2b05485rjl2tmcsupn.jpg\",\n" +
            "    \"trailer\": \"A9eBCXC8Xe4\",\n" +
            "    \"trailerStatus\": \"ON\",\n" +
            "    \"showTrailer\": \"Y\",\n" +
            "    \"trailer2\": \"\",\n" +
            "    \"genre\": \"Family | Musical\",\n" +
            "    \"releaseDate\": \"1 Dec 2018\",\n" +
            "    \"director\": \"Activemedia\",\n" +
            "    \"writer\": \"Activemedia\",\n" +
            "    \"rating\": \"10\",\n" +
            "    \"runningTime\": \"600 mintues\",\n" +
            "    \"type\": \"\",\n" +
            "    \"is_stalls_location_available\": \"Y\",\n" +
            "    \"stall_heading\": \"Stalls\",\n" +
            "    \"stall_images\": [\n" +
            "      {\n" +
            "        \"name\": \"Hardees\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui/19/i10117b353f60d1508afc5dalkxsm2fd4f4l.png\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Rak Porcelain\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"RakPorcelain\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"House of tea\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui/19/i10117b353f60d1508afc5dalkxsm2fd4f4l.png\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Sky Lounge\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Nandos\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui/19/i10117b353f60d1508afc5dalkxsm2fd4f4l.png\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Stone Ove\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Burger Hub\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui/19/i10117b353f60d1508afc5dalkxsm2fd4f4l.png\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Lahori Dhaba\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Bombay Chowpaty\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Bombay Chowpaty\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"EATO\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui/19/i10117b353f60d1508afc5dalkxsm2fd4f4l.png\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Walls\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Uptown Cafe\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Fork N Knives\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Best Friends Food\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Chunk N Cheese\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Al Maida\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Farm Fresh\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Pop Nosh\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"OPTP\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Arif Chatkahra\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Wasabi\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Munchery\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Jalal sons\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Jalal sons\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Sam's\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Veggie Box\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Fresh From The Oven\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"name\": \"Tabish Girll And BBQ\",\n" +
            "        \"image\": \"https://www.showbooking.example/demo/ui\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"map_details\": {\n" +
            "      \"map_image_url\": \"https://www.showbooking.example/demo/ui/02/i00e0be21cc023ed1b7f75bg8wd54uyr13tz.png\",\n" +
            "      \"map_angel\": \"0\",\n" +
            "      \"max_distance\": \"1\",\n" +
            "      \"map_start_latlng\": \"31.449531, 73.126205\",\n" +
            "      \"map_focus_latlng\": \"31.449059, 73.125611\",\n" +
            "      \"map_width\": \"360\",\n" +
            "      \"map_height\": \"240\",\n" +
            "      \"map_zoom\": \"20\",\n" +
            "      \"show_event_details\": \"N\"\n" +
            "    },\n" +
            "    \"movie_data\": [\n" +
            "      {\n" +
            "        \"id\": \"7360\",\n" +
            "        \"et_type\": \"event\",\n" +
            "        \"navigateTo\": \"timingScreen\",\n" +
            "        \"showDatePicker\": \"Yes\",\n" +
            "        \"promotionalMsg\": \"\",\n" +
            "        \"name\": \"Q29rZSBGZXN0IEZhaXNhbGFiYWQ=\",\n" +
            "        \"genre\": \"Family | Musical\",\n" +
            "        \"type\": \"\",\n" +
            "        \"path\": \"https://www.showbooking.example/demo/ui/cf/ic0bc61c2a7842b88c2b05485rjl2tmcsupn.jpg\",\n" +
            "        \"pathHd\": \"https://www.showbooking.example/demo/ui/ff/if00f3a5018a540ba8095bm2dpkchd3emb6g.jpg\",\n" +
            "        \"vote_average\": \"10\",\n" +
            "        \"movie_cast\": \"U2FoaXIgQWxpIEJhZ2dhLCBNYWxrb28sIE5hYmVlbCBTaGF1a2F0LCBBbWFuYXQgQWxp\",\n" +
            "        \"movie_timings\": [\n" +
            "          {\n" +
            "            \"theater_name\": \"Jinnah Stadium\",\n" +
            "            \"theater_id\": \"50802\",\n" +
            "            \"easy_ticket_customer\": \"1\",\n" +
            "            \"theater_lat\": \"32.163598\",\n" +
            "            \"theater_lng\": \"74.191141\",\n" +
            "            \"theater_phone\": \"03000000001\",\n" +
            "            \"theater_address\": \"Sialkot Road, Civil Lines, Gujranwala, Gujranwala\",\n" +
            "            \"theater_email\": \"\",\n" +
            "            \"city\": \"23\",\n" +
            "            \"city_name\": \"Gujranwala\",\n" +
            "            \"distance\": \"N/A\",\n" +
            "            \"Monday\": \"10:00PM#Hall1@68746890@0@5@Standard@0@0@N@seat@0@cash@\",\n" +
            "            \"MondayDate\": \"1 Jul 2019\",\n" +
            "            \"Tuesday\": \"\",\n" +
            "            \"Wednesday\": \"\",\n" +
            "            \"Thursday\": \"\",\n" +
            "            \"Friday\": \"\",\n" +
            "            \"Saturday\": \"\",\n" +
            "            \"Sunday\": \"\",\n" +
            "            \"TuesdayDate\": \"\",\n" +
            "            \"WednesdayDate\": \"\",\n" +
            "            \"ThursdayDate\": \"\",\n" +
            "            \"FridayDate\": \"\",\n" +
            "            \"SaturdayDate\": \"\",\n" +
            "            \"SundayDate\": \"\"\n" +
            "          }\n" +
            "        ]\n" +
            "      }\n" +
            "    ],\n" +
            "    \"newMovieDetail\": {\n" +
            "      \"listOfValues\": [\n" +
            "        {\n" +
            "          \"caption\": \"Event Type\",\n" +
            "          \"value\": \"Family | Musical\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"caption\": \"Event Date\",\n" +
            "          \"value\": \"1 Dec 2018\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"caption\": \"Organizer\",\n" +
            "          \"value\": \"Activemedia\"\n" +
            "        }\n" +
            "      ],\n" +
            "      \"newDescription\": {\n" +
            "        \"caption\": \"Description\",\n" +
            "        \"value\": \"<p>Cocacola Food &amp; Music Festival 2017&nbsp;was a huge success with over&nbsp;<em><strong>30,000</strong></em>&nbsp;people attending over a period of&nbsp;<em><strong>3 days</strong></em>, fed by over&nbsp;<em><strong>70 restaurants and home-based cookeries</strong></em>. The event was further augmented by artists and bands that rocked the stage throughout the day, with memorable performances by Nabeel Shaukat, Farhad Humayun, Amanat Ali, Asim Azhar, Overload and many more. The Food Fest has become one of Pakistan&rsquo;s largest festivals, bringing together restaurateurs, home based chefs and avid food lovers from all over Pakistan. The event had substantial PR with coverage in every major newspaper, TV channel and magazine. At the same time, the digital reach created over 200,000 organic impressions across event, client, partner pages and of course by our visitors.</p>\\n\\n<p>The Coke Fest has become larger than life by going to 5 (FIVE) of Pakistan&rsquo;s largest cities &ndash; Karachi, Lahore, Islamabad, Faisalabad and Multan, starting from16th&nbsp;of November in Lahore.&nbsp;</p>\\n\\n<p>Entry for kids under 2 is free</p>\\n\\n<p><strong>Having trouble in tickets purchase process? Call Now! 0300-0000003</strong></p>\\n\\n<p><strong>NOTE:</strong>&nbsp;Coke Food Fest is a family event and you can only enter if accompanied by a female.</p>\\n\"\n" +
            "      },\n" +
            "      \"listOfParticipants\": {\n" +
            "        \"caption\": \"Performers\",\n" +
            "        \"images\": [\n" +
            "          {\n" +
            "            \"name\": \"Sahir Ali Bagga\",\n" +
            "            \"image\": \"https://www.showbooking.example/demo/ui/19/i10117b353f60d1508afc5dalkxsm2fd4f4l.png\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Malkoo\",\n" +
            "            \"image\": \"https://www.showbooking.example/demo/ui/c8/ic0ac216c52d14a91ded95dm3rp111qvpjp2.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Nabeel Shaukat\",\n" +
            "            \"image\": \"https://www.showbooking.example/demo/ui/2f/i20229c12130c923fd1ac8j4flt5x3uxc4bk.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Amanat Ali\",\n" +
            "            \"image\": \"https://www.showbooking.example/demo/ui/65/i60765650186f97e164b04pzrjn3rsnci2r3.jpg\"\n" +
            "          }\n" +
            "        ]\n" +
            "      }\n" +
            "    },\n" +
            "    \"user_rating\": {\n" +
            "      \"selectedDate\": \"\",\n" +
            "      \"title\": \"\",\n" +
            "      \"rating\": \"\",\n" +
            "      \"comment\": \"\",\n" +
            "      \"userName\": \"\",\n" +
            "      \"profile_pic_url\": \"\",\n" +
            "      \"likes\": \"\",\n" +
            "      \"dislikes\": \"\",\n" +
            "      \"can_rate\": \"Y\"\n" +
            "    },\n" +
            "    \"avg_rating\": \"9.6\",\n" +
            "    \"rate_count\": \"5\",\n" +
            "    \"all_user_ratings\": [\n" +
            "      {\n" +
            "        \"id\": \"8244\",\n" +
            "        \"selectedDate\": \"Nov 30, 2018\",\n" +
            "        \"rating\": \"10\",\n" +
            "        \"title\": \"\",\n" +
            "        \"comment\": \"should realy have been aima baig\",\n" +
            "        \"userName\": \"Hamza Tariq\",\n" +
            "        \"profile_pic_url\": \"https://graph.facebook.com/100000000000001/picture?type=normal\",\n" +
            "        \"likes\": \"\",\n" +
            "        \"dislikes\": \"\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"8234\",\n" +
            "        \"selectedDate\": \"Nov 29, 2018\",\n" +
            "        \"rating\": \"9\",\n" +
            "        \"title\": \"\",\n" +
            "        \"comment\": \"I think there should have been one from the following Aima Baig,Rabi or QB.\",\n" +
            "        \"userName\": \"Usman Javed\",\n" +
            "        \"profile_pic_url\": \"https://www.showbooking.example/demo/ui/1f/u1051ca3eb5ae750c53a9bf5654738e99da7.jpg\",\n" +
            "        \"likes\": \"\",\n" +
            "        \"dislikes\": \"\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"8212\",\n" +
            "        \"selectedDate\": \"Nov 27, 2018\",\n" +
            "        \"rating\": \"10\",\n" +
            "        \"title\": \"\",\n" +
            "        \"comment\": \"Look it nice\",\n" +
            "        \"userName\": \"Bilal Aslam\",\n" +
            "        \"profile_pic_url\": \"https://graph.facebook.com/100000000000002/picture?type=normal\",\n" +
            "        \"likes\": \"\",\n" +
            "        \"dislikes\": \"\"\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  \"apiName\": \"movieDetails\"\n" +
            "}";
    /**
     * Carries only detail content, with no movieDetail wrapper and no movie_timings.
     * newMovieDetail holds the six caption/value pairs, the synopsis and listOfParticipants.
     * summary, promotionalMsg, the stall fields and et_type sit directly under data.
     * listOfParticipants is nested inside newMovieDetail here and in strEventDetailDataSource, but
     * is its sibling in strDataSource, so code reading the cast must look in the right place for
     * each shape. The blank and whitespace-only lines and the trailing newline are insignificant
     * JSON whitespace. There is no apiName at the root, unlike strEventDetailDataSource.
     */
    public static String strMovieDetailDataSource="{\n" +
            "  \"apiRespCode\": \"11\",\n" +
            "  \"code\": \"11\",\n" +
            "  \"data\": {\n" +
            "   \n" +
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
            "        },\n" +
            "            \"listOfParticipants\": {\n" +
            "        \"caption\": \"Top-Billed Cast\",\n" +
            "        \"images\": [\n" +
            "          {\n" +
            "            \"name\": \"Akshay Kumar\",\n" +
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/65/i60c6005251207c3a846f85a10ee5b591d82.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Rajinikanth\",\n" +
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/dc/id06da67f4254e66e84d7245ff5bkmuebzpw.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Kaizaad Kotwal\",\n" +
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/ec/ie09ea505e08b6913890a562qhyizkdb4xgr.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Adil Hussain\",\n" +
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/b1/ib0ab4b92f3af1a8fc82b4h8lfvp5jeefwqq.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Mayur Bansiwal\",\n" +
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/27/i2002f7ff4c88600f1437dsln6z7656kbuft.jpg\"\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"Sudhanshu Pandey\",\n" +
            "            \"image\": \"https://mobapp.showbooking.example/demo/ui/1e/i1001003c23cc40ad83d40yj2ytlirzf1i9i.jpg\"\n" +
            "          }\n" +
            "        ]\n" +
            "      }\n" +
            "      },\n" +
            "      \"summary\": \" After facing a threat that is beyond the current understanding of science, the Government seeks the help of scientists. Dr. Vaseegaran suggests to assemble Chitti to fight against it. \",\n" +
            "\n" +
            "      \"promotionalMsg\": \"\",\n" +
            "       \"is_stalls_location_available\": \"N\",\n" +
            "      \"stall_heading\": \"Stalls\",\n" +
            "      \"stall_images\": [],\n" +
            "      \"map_details\": {},\n" +
            "  \n" +
            "      \"et_type\": \"movie\"\n" +
            "    }\n" +
            "  \n" +
            "}\n";
}
