/*
 * Maps the full names of US states and several other jurisdictions to their two-letter codes
 * through one exact string match.
 */
package app.ui.support

object StateAbbreviations {

    /**
     * Matching is exact and case-sensitive, so "texas" and "Texas " fall to the else branch and
     * yield an empty string, as does any name not listed.
     */
    fun abbreviationFor(state: String): String {
        // Besides the states, the table covers District of Columbia, Guam, Puerto Rico, Virgin
        // Islands and American Samoa. "Washington" yields WA, and "Virginia" and "West Virginia"
        // match only as whole strings.
        return when (state) {
            "Alabama" -> "AL"
            "Alaska" -> "AK"
            "Arizona" -> "AZ"
            "Arkansas" -> "AR"
            "California" -> "CA"
            "Colorado" -> "CO"
            "Connecticut" -> "CT"
            "Delaware" -> "DE"
            "District of Columbia" -> "DC"
            "Florida" -> "FL"
            "Georgia" -> "GA"
            "Guam" -> "GU"
            "Hawaii" -> "HI"
            "Idaho" -> "ID"
            "Illinois" -> "IL"
            "Indiana" -> "IN"
            "Iowa" -> "IA"
            "Kansas" -> "KS"
            "Kentucky" -> "KY"
            "Louisiana" -> "LA"
            "Maine" -> "ME"
            "Maryland" -> "MD"
            "Massachusetts" -> "MA"
            "Michigan" -> "MI"
            "Minnesota" -> "MN"
            "Mississippi" -> "MS"
            "Missouri" -> "MO"
            "Montana" -> "MT"
            "Nebraska" -> "NE"
            "Nevada" -> "NV"
            "New Hampshire" -> "NH"
            "New Jersey" -> "NJ"
            "New Mexico" -> "NM"
            "New York" -> "NY"
            "North Carolina" -> "NC"
            "North Dakota" -> "ND"
            "Ohio" -> "OH"
            "Oklahoma" -> "OK"
            "Oregon" -> "OR"
            "Pennsylvania" -> "PA"
            "Puerto Rico" -> "PR"
            "Rhode Island" -> "RI"
            "South Carolina" -> "SC"
            "South Dakota" -> "SD"
            "Tennessee" -> "TN"
            "Texas" -> "TX"
            "Utah" -> "UT"
            "Vermont" -> "VT"
            "Virgin Islands" -> "VI"
            "Virginia" -> "VA"
            "Washington" -> "WA"
            "West Virginia" -> "WV"
            "Wisconsin" -> "WI"
            "Wyoming" -> "WY"
            "American Samoa" -> "AS"
            else -> ""
        }
    }
}
