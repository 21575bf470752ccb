/*
 * Percent-encoding and decoding helpers for a range of a string, built on DataBuffer.
 * percentEncode first scans for the first character that needs escaping and returns a plain
 * substring when none does. Otherwise it copies the clean prefix and escapes the remaining
 * characters byte by byte as UTF-8. percentDecode uses the same fast path, scanning for '%' or for
 * a '+' that stands for a space. isPercentEncodedAt lets the encoder keep escapes that are already
 * valid.
 */
@file:JvmName("-CodecUtils")

package app.net.encoding

import io.DataBuffer
import util.HexCodec

fun String.percentEncode(
  startPos: Int = 0,
  endPos: Int = length,
  encodeSet: String,
  alreadyEncoded: Boolean = false,
  strict: Boolean = false,
  plusIsSpace: Boolean = false,
  unicodeAllowed: Boolean = false,
): String {

  var codePoint: Int
  var i = startPos
  while (i < endPos) {
    codePoint = codePointAt(i)
    // Any of these stops the fast scan: control characters, DEL, non-ASCII when unicodeAllowed is
    // false, members of encodeSet, '+' when it means a space, and '%' unless it is an accepted
    // existing escape.
    if (codePoint < 0x20 ||
      codePoint == 0x7f ||
      codePoint >= 0x80 && !unicodeAllowed ||
      codePoint.toChar() in encodeSet ||
      codePoint == '%'.code &&
      (!alreadyEncoded || strict && !isPercentEncodedAt(i, endPos)) ||
      codePoint == '+'.code && plusIsSpace
    ) {
      break
    }
    i += Character.charCount(codePoint)
  }
  if (i >= endPos) return substring(startPos, endPos) // No encoding is necessary

  val out = DataBuffer()
  out.writeUtf8Range(startPos, i, this)

  var utf8Buffer: DataBuffer? = null
  while (i < endPos) {
    codePoint = codePointAt(i)
    when {
      // Skip benign whitespace.
      alreadyEncoded &&
        (codePoint == '\t'.code || codePoint == '\n'.code || codePoint == '\u000c'.code || codePoint == '\r'.code) -> {
      }
      // Space becomes '+' only when encodeSet is this exact string instance, because === compares
      // references.
      codePoint == ' '.code && encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~" -> out.writeUtf8("+") // Encode ' ' as '+'.
      // A literal '+' becomes %2B so it is not later read as a space, unless the input is treated
      // as already encoded.
      codePoint == '+'.code && plusIsSpace -> out.writeUtf8(if (alreadyEncoded) "+" else "%2B")
      codePoint < 0x20 ||
      codePoint == 0x7f ||
      codePoint >= 0x80 && !unicodeAllowed ||
      codePoint.toChar() in encodeSet ||
      codePoint == '%'.code &&
      (!alreadyEncoded || strict && !isPercentEncodedAt(i, endPos)) -> {
        // Percent encode this character.

        if (utf8Buffer == null) {
          utf8Buffer = DataBuffer()
        }
        utf8Buffer.writeCodePoint(codePoint)
        while (!utf8Buffer.exhausted()) {
          // readByte is signed, and masking with 0xf keeps each nibble in 0..15; for example é
          // yields the bytes 0xC3 0xA9 and the output %C3%A9.
          val b = utf8Buffer.readByte().toInt()
          out.writeByte('%'.code)
          out.writeByte(HEX_DIGITS[b shr 4 and 0xf].code)
          out.writeByte(HEX_DIGITS[b and 0xf].code)
        }
      }
      else -> // This character doesn't need encoding. Just copy it over.
        out.writeCodePoint(codePoint)
    }
    i += Character.charCount(codePoint)
  }
  return out.readUtf8()
}

/**
 * True when pos starts a full three-character escape inside limit; for example "a%2Fb" with pos 1
 * and limit 5 gives true.
 */
fun String.isPercentEncodedAt(
  pos: Int,
  limit: Int,
) = pos + 2 < limit && this[pos] == '%' && HexCodec.hexValue(this[pos + 1]) != -1 && HexCodec.hexValue(this[pos + 2]) != -1

fun String.percentDecode(
  startPos: Int = 0,
  endPos: Int = length,
  plusIsSpace: Boolean = false,
): String {
  var i = startPos
  while (i < endPos) {
    val c = this[i]
    when {
      c == '%' || (c == '+' && plusIsSpace) -> {
        val out = DataBuffer()
        out.writeUtf8Range(startPos, i, this)
        while (i < endPos) {
          val codePoint = this.codePointAt(i)
          when {
            // A valid %XX writes one raw byte, so %C3%A9 joins back into é when the buffer is read
            // as UTF-8. An invalid escape such as %zz is copied literally.
            codePoint == '%'.code && i + 2 < endPos -> {
              val d1 = HexCodec.hexValue(this[i + 1])
              val d2 = HexCodec.hexValue(this[i + 2])
              if (d1 != -1 && d2 != -1) {
                out.writeByte((d1 shl 4) + d2)
                i += 2 + Character.charCount(codePoint)
              } else {
                out.writeCodePoint(codePoint)
                i += Character.charCount(codePoint)
              }
            }

            codePoint == '+'.code && plusIsSpace -> {
              out.writeByte(' '.code)
              i++
            }

            else -> {
              out.writeCodePoint(codePoint)
              i += Character.charCount(codePoint)
            }
          }
        }
        return out.readUtf8()
      }
    }
    i++
  }

  return substring(startPos, endPos) // No characters were encoded.
}

@JvmField
val HEX_DIGITS = charArrayOf(
  '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
)
