// Stand-in for FocusShape (me.toptas.fancyshowcase, not served).
package me.toptas.fancyshowcase

enum class FocusShape { CIRCLE, ROUNDED_RECTANGLE }
