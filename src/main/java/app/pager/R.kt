package app.pager

/** The app's resources the pager's error views use, under the unqualified R the pager code names. */
object R {
    /**
     * Forwards the app's generated ids, so pager code compiles with an unqualified R in this
     * package.
     */
    object drawable {
        val bg_video_player_error = org.landato.mansionhouse.R.drawable.bg_video_player_error
        val bg_video_player_error_warning = org.landato.mansionhouse.R.drawable.bg_video_player_error_warning
        val bg_video_player_error_caution = org.landato.mansionhouse.R.drawable.bg_video_player_error_caution
    }

    object dimen {
        val dict_video_player_error_balloon_margin_top = org.landato.mansionhouse.R.dimen.dict_video_player_error_balloon_margin_top
    }
}
