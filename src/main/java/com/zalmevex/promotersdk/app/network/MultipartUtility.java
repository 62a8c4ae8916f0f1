/*
 * Builds and sends a multipart/form-data POST by hand over one HttpURLConnection. The constructor
 * connects and opens the output stream at once. Each addFilePart call then writes one part behind
 * the boundary, and finish writes the closing boundary, reads the reply and disconnects. The calls
 * must come in that order, and an instance serves only one request, because finish closes the
 * writer.
 */
package com.zalmevex.promotersdk.app.network;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Posts one multipart/form-data request over HttpURLConnection: the constructor opens it, addFilePart
 * writes file parts, finish closes the body and returns the reply lines.
 */
public class MultipartUtility {
    /**
     * Multipart part headers and separators must end with CRLF, not a bare newline.
     */
    private static final String LINE_FEED = "\r\n";
    private final String boundary;
    private final String charset;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;
    private final PrintWriter writer;

    public MultipartUtility(String requestURL, String charset, String userId) throws IOException {
        this.charset = charset;
        // The boundary takes the form ===<millis>===, and it must match the one announced in the
        // Content-Type header set below.
        boundary = "===" + System.currentTimeMillis() + "===";
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        httpConn.setRequestProperty("user-agent", "Android");
        httpConn.setRequestProperty("userIdentifier", userId);
        // Getting the output stream already connects, so every request property must be set before
        // this line; setting one later throws.
        outputStream = httpConn.getOutputStream();
        // Autoflush acts only on println, printf and format, not on append, which is why
        // addFilePart and finish flush explicitly.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
                .append("\"; filename=\"").append(uploadFile.getName()).append("\"").append(LINE_FEED);
        String type = URLConnection.guessContentTypeFromName(uploadFile.getName());
        // A name with no known extension, such as data.xyz, falls back to
        // application/octet-stream.
        writer.append("Content-Type: ").append(type == null ? "application/octet-stream" : type).append(LINE_FEED);
        writer.append(LINE_FEED);
        // The headers still buffered in the writer must reach the stream before the raw file bytes
        // go straight to outputStream; otherwise the bytes would land ahead of their headers.
        writer.flush();
        try (InputStream inputStream = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        }
        outputStream.flush();
        // The CRLF after the content ends the part, so the next boundary line starts on a fresh
        // line.
        writer.append(LINE_FEED);
        writer.flush();
    }

    /**
     * Throws IOException when the server answers with anything but 200 OK.
     */
    public List<String> finish() throws IOException {
        List<String> response = new ArrayList<>();
        // The closing delimiter is the boundary with two trailing dashes. Closing the writer also
        // closes outputStream and ends the request body.
        writer.append("--").append(boundary).append("--").append(LINE_FEED);
        writer.close();
        try {
            int status = httpConn.getResponseCode();
            // Any status other than 200, including 201 or 204, throws here, and the finally block
            // still disconnects.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned non-OK status: " + status);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
            }
        } finally {
            httpConn.disconnect();
        }
        return response;
    }
}
