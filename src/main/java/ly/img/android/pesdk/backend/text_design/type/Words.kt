/*
 * Holds a list of words and offers copies in lower or upper case, a total character count and a
 * split into a fixed number of row strings.
 */
package ly.img.android.pesdk.backend.text_design.type

import java.util.Locale
import kotlin.math.min

class Words : ArrayList<String> {
  fun copyInLowerCase(): Words {
    return Words(size) { this[it].lowercase(Locale.getDefault()) }
  }

  fun copyInUpperCase(): Words {
    return Words(size) { this[it].uppercase(Locale.getDefault()) }
  }

  fun totalLength(): Int {
    var length = 0
    for (word in this) length += word.length
    return length
  }

  constructor() : super()

  constructor(size: Int, transform: (i: Int) -> String) : super(size) {
    for (i in 0 until size) {
      add(transform(i))
    }
  }

  constructor(collection: Collection<String>) : super(collection)

  /**
   * Spreads the words as evenly as possible, giving one extra word to each of the first rows until
   * the remainder is used up; e.g. 7 words into 3 rows gives 3, 2, 2, while 2 words into 3 rows
   * leaves the last row empty. A rowCount of zero throws ArithmeticException.
   */
  fun splitIntoChunks(rowCount: Int): List<String> {
    return ArrayList<String>(rowCount).also { list ->
      val wordSizePerRow = size / rowCount

      var addWordsLeft = size % rowCount
      var index = 0
      var takeLeft: Int
      for (rowIndex in 0 until rowCount) {
        val ceilSize = wordSizePerRow + if (addWordsLeft-- > 0) 1 else 0
        takeLeft = min(ceilSize + index, size)

        var rowString = ""
        for (i in index until takeLeft) {
          val word = this[i]
          rowString += if (i == index) {
            word
          } else {
            " $word"
          }

        }

        list.add(rowString)

        index = takeLeft
      }
    }
  }
}
