package ly.img.android.pesdk.backend.utils

object FormatFallbackIndex : (Int, Int) -> Int {
  // Reads the digit at parameterIndex of a mixed-radix number whose bases are
  // the option counts plus one, shifted down by one.
  override fun invoke(combination: Int, parameterIndex: Int): Int {
    val radix = FormatFallbackCount(parameterIndex) + 1
    var parts = 1
    for (oIndex in 0 until parameterIndex) {
      parts *= (FormatFallbackCount(oIndex) + 1)
    }
    // Result ranges from -1 to the option count minus 1. With counts 2 and 3, combination 7 gives
    // 0 for index 0 and 1 for index 1.
    return (combination / parts) % radix - 1
  }
}
