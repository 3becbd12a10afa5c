/*
 * Runs shell command lines in a new "sh" process, or "su" when root is requested, and returns the
 * exit code and output as a CommandResult. Every public entry point ends up in execute. It writes
 * all commands plus a final "exit" before reading anything. Then it either collects stdout and
 * stderr in parallel or drains both in the background. An exit code of -1 means no commands were
 * given or the process did not run to completion.
 */
package cn.bratetia.android.util

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

object ShellUtils {

    fun runCommand(command: String, isRoot: Boolean): CommandResult {
        return execute(arrayOf(command), isRoot, true)
    }

    fun runCommandWithOutput(
        command: String,
        isRoot: Boolean,
        needResult: Boolean
    ): CommandResult {
        return execute(arrayOf(command), isRoot, needResult)
    }

    fun runCommandList(
        commands: MutableList<String>?,
        isRoot: Boolean
    ): CommandResult {
        return runCommandListWithOutput(commands, isRoot, true)
    }

    fun runCommandListWithOutput(
        commands: MutableList<String>?,
        isRoot: Boolean,
        needResult: Boolean
    ): CommandResult {
        // A null list becomes a null array, which execute answers with exit code -1 and no output,
        // without starting a process.
        return execute(commands?.toTypedArray(), isRoot, needResult)
    }

    /**
     * Writes the commands to a new "su" or "sh" process, ends it with "exit" and waits for it.
     * Output and error text are only collected when [needResult] is true.
     */
    @JvmOverloads
    fun execute(
        commands: Array<String>?,
        isRoot: Boolean,
        needResult: Boolean = true
    ): CommandResult {
        // No process is started here, so both output texts stay null.
        if (commands == null || commands.isEmpty()) return CommandResult(-1, null, null)
        var process: Process? = null
        var successMsg: StringBuilder? = null
        var errorMsg: StringBuilder? = null
        var successResult: BufferedReader? = null
        var errorResult: BufferedReader? = null
        var os: DataOutputStream? = null
        // This stays -1 if any step below throws, because waitFor is then never reached.
        var result = -1
        try {
            process = Runtime.getRuntime().exec(if (isRoot) "su" else "sh")
            os = DataOutputStream(process.outputStream)
            for (command in commands) {
                // The command text is encoded as UTF-8, the same charset used below to read the
                // output.
                os.write(command.toByteArray())
                os.writeBytes(IoUtils.lineSeparator())
                os.flush()
            }
            os.writeBytes("exit${IoUtils.lineSeparator()}")
            os.flush()
            if (needResult) {
                successMsg = StringBuilder()
                errorMsg = StringBuilder()
                // Lines are joined with the line separator and get no trailing one. When there is
                // no output at all, the text is an empty string rather than null.
                successResult = BufferedReader(InputStreamReader(process.inputStream, StandardCharsets.UTF_8))
                errorResult = BufferedReader(InputStreamReader(process.errorStream, StandardCharsets.UTF_8))
                val errorReader: BufferedReader = errorResult
                val errorText: StringBuilder = errorMsg
                // stderr is read on its own thread so neither pipe fills up while the other is read.
                val errorThread = Thread {
                    try {
                        var errLine = errorReader.readLine()
                        if (errLine != null) {
                            errorText.append(errLine)
                            errLine = errorReader.readLine()
                            while (errLine != null) {
                                errorText.append(IoUtils.lineSeparator()).append(errLine)
                                errLine = errorReader.readLine()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                errorThread.start()
                var line = successResult.readLine()
                if (line != null) {
                    successMsg.append(line)
                    line = successResult.readLine()
                    while (line != null) {
                        successMsg.append(IoUtils.lineSeparator()).append(line)
                        line = successResult.readLine()
                    }
                }
                // Joining here ensures errorMsg is complete before it goes into the result.
                errorThread.join()
            } else {
                // Output nobody reads could fill the pipe and block the process before it exits,
                // so both streams are read and thrown away. stdout and stderr stay null in the
                // result.
                drain(process.inputStream)
                drain(process.errorStream)
            }
            result = process.waitFor()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs on success and on failure, so the streams are closed and the process
            // destroyed even after an exception.
            IoUtils.closeAll(os, successResult, errorResult)
            process?.destroy()
        }
        return CommandResult(result, successMsg?.toString(), errorMsg?.toString())
    }

    private fun drain(stream: InputStream) {
        val thread = Thread {
            try {
                val buffer = ByteArray(8192)
                while (stream.read(buffer) != -1) {
                }
            } catch (e: Exception) {
            }
        }
        // Daemon threads do not keep the JVM alive if a stream never reaches its end.
        thread.isDaemon = true
        thread.start()
    }

    class CommandResult(var exitCode: Int, var stdout: String?, var stderr: String?)
}
