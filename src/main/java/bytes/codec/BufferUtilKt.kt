package bytes.codec

import bytes.buffer.BufferedSource
import bytes.buffer.Options
import bytes.buffer.Segment

internal val HEX_DIGITS = "0123456789abcdef".toByteArray()

/**
 * `DECIMAL_LIMITS[i]` is the largest number with `i` decimal digits, starting from -1 and ending
 * with [Long.MAX_VALUE].
 */
internal val DECIMAL_LIMITS: LongArray = longArrayOf(
    -1L,
    9L,
    99L,
    999L,
    9_999L,
    99_999L,
    999_999L,
    9_999_999L,
    99_999_999L,
    999_999_999L,
    9_999_999_999L,
    99_999_999_999L,
    999_999_999_999L,
    9_999_999_999_999L,
    99_999_999_999_999L,
    999_999_999_999_999L,
    9_999_999_999_999_999L,
    99_999_999_999_999_999L,
    999_999_999_999_999_999L,
    Long.MAX_VALUE
)


/**
 * Reads one line whose terminating '\n' sits at index newline; the terminator is consumed but not
 * returned. A preceding '\r' is dropped too, so "ab\r\n" with newline 3 yields "ab" and skips 2
 * bytes.
 */
fun BufferedSource.readUtf8Line(newline: Long): String {
    // The newline > 0 check keeps getByte from reading index -1 when the buffer starts with '\n'.
    return if (newline > 0 && getByte(newline - 1) == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readString(newline - 1L, Charsets.UTF_8)
        skip(2L)
        result

    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readString(newline, Charsets.UTF_8)
        skip(1L)
        result
    }
}

/**
 * Returns the index of the option matching the start of the buffer, -1 if none matches, or -2 if
 * [selectTruncated] is true and the buffer ran out before a match was decided.
 */
internal fun BufferedSource.select(options: Options, selectTruncated: Boolean): Int {
    val head = this.head ?: return if (selectTruncated) -2 else -1

    var s: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var triePos = 0

    var prefixIndex = -1

    scanTrie@ while (true) {
        // Each trie node starts with a count and a prefix index. A negative count means a scan
        // node of that many literal bytes; a positive count means a select node with that many
        // one-byte branches.
        val nodeOptions = trie[triePos++]

        val prefixIndexCandidate = trie[triePos++]
        // Remembers the longest option fully matched so far, so a later mismatch can still return
        // it.
        if (prefixIndexCandidate != -1) {
            prefixIndex = prefixIndexCandidate
        }

        // The buffer has been used up, so no more bytes can be compared against this node.
        if (s == null) break@scanTrie

        if (nodeOptions < 0) {
            val trieLimit = triePos + -1 * nodeOptions

            while (true) {
                val byte = data[pos++].toInt() and 0xff
                // Any mismatch inside a scan ends the search with the best prefix match found so
                // far.
                if (byte != trie[triePos++]) return prefixIndex

                val scanOrSelectNode = triePos == trieLimit
                if (pos == limit) {
                    s = s!!.next

                    pos = s!!.pos
                    data = s.data
                    limit = s.limit

                    // Segments form a ring, so getting back to head means every byte has been
                    // read.
                    if (s === head) {
                        // A scan node cut off partway through cannot be decided, so the result
                        // counts as truncated.
                        if (!scanOrSelectNode) break@scanTrie
                        s = null
                    }
                }

                if (scanOrSelectNode) {
                    val nextStep = trie[triePos]
                    if (nextStep >= 0) return nextStep
                    // A negative next step is the negated trie offset of the next node; a value of
                    // zero or more is a final option index.
                    triePos = -nextStep
                    break
                }
            }
        } else {
            val byte = data[pos++].toInt() and 0xff
            // Branch bytes fill trie[triePos until triePos + nodeOptions], and their next steps
            // follow at the same offsets shifted by nodeOptions.
            val scanOrSelectNode = triePos + nodeOptions
            while (true) {
                // None of the branch bytes matched.
                if (triePos == scanOrSelectNode) return prefixIndex
                if (byte == trie[triePos]) {
                    val nextStep = trie[triePos + nodeOptions]

                    if (pos == limit) {
                        s = s!!.next

                        pos = s!!.pos
                        data = s.data
                        limit = s.limit

                        if (s === head) {
                            s = null
                        }
                    }

                    if (nextStep >= 0) return nextStep
                    triePos = -nextStep
                    break
                }
                triePos++
            }
        }
    }

    // The buffer ran out before the trie reached a decision.
    return if (selectTruncated) -2 else prefixIndex
}
