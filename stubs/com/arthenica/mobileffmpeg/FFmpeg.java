package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg, retired and not served; its
 * native encoder can't run here). execute takes an ffmpeg command line and writes the input file
 * ("-i") unchanged to the output (the last argument, a path or a file: URI), without re-encoding.
 */
public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_ERROR = 1;

    public static int execute(String[] arguments) {
        String input = null;
        for (int i = 0; i < arguments.length - 1; i++) {
            if ("-i".equals(arguments[i])) {
                input = arguments[i + 1];
            }
        }
        if (input == null || arguments.length < 3) {
            return RETURN_CODE_ERROR;
        }
        try {
            Files.copy(file(input).toPath(), file(arguments[arguments.length - 1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return RETURN_CODE_SUCCESS;
        } catch (IOException | IllegalArgumentException e) {
            return RETURN_CODE_ERROR;
        }
    }

    private static File file(String pathOrUri) {
        return pathOrUri.startsWith("file:") ? new File(URI.create(pathOrUri)) : new File(pathOrUri);
    }
}
