// Stand-in for mobile-ffmpeg's FFmpeg: hands the arguments on to the system's ffmpeg program,
// logs its output, waits for it and answers its exit code. As in the library, which runs ffmpeg natively,
// an interrupt of the calling thread does not stop the command; the thread's interrupt flag is kept.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    private static final String TAG = "mobile-ffmpeg";
    private static final String PROGRAM = "ffmpeg";

    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add(PROGRAM);
        command.addAll(Arrays.asList(arguments));
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            Log.e(TAG, "Cannot start " + PROGRAM, e);
            return 1;
        }
        try {
            // No input: a question such as whether to overwrite the output is answered with no
            process.getOutputStream().close();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Log.d(TAG, line);
                }
            }
            boolean interrupted = Thread.interrupted();
            while (true) {
                try {
                    int code = process.waitFor();
                    if (interrupted) Thread.currentThread().interrupt();
                    return code;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (IOException e) {
            Log.e(TAG, PROGRAM + " failed", e);
            process.destroy();
            return 1;
        }
    }
}
