package logging

/** A store of log lines: written to, read back as one string, deleted. */
interface LogStore {
    fun writeToLog(len: Long, needed: String?)
    fun getLogAsString(): String?
    fun deleteLogFile()
}
