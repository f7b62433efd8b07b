package rs.zendenix.icmynet.utility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

/**
 * Static methods for file management
 */
public class FileUtil {

    /**
     * Return path to folder inside of elrerio home directory
     * @param baseDir base directory inside elrerio home
     * @param subDir sub directory
     *
     * @return full path to folder
     */
    public static String getFolderInElreRioHome(String baseDir, String subDir) throws IllegalArgumentException {
        if(baseDir == null) throw new IllegalArgumentException("baseDir can not be null");

        // A null home means the OS is neither Windows nor Linux, and then no folder is built or
        // created.
        String elrerioFolder = getElreRioFolder();
        if(elrerioFolder == null) return null;

        elrerioFolder += File.separator + baseDir;

        if(subDir != null)
            elrerioFolder += File.separator + subDir;

        File test = new File(elrerioFolder);
        // Creates any missing parent folders too, so callers get a path that exists; the result of
        // mkdirs is not checked.
        if(!test.exists()) test.mkdirs();

        return elrerioFolder;
    }

    /**
     * Return path to folder inside of elrerio home directory
     * @param baseDir base directory inside elrerio home
     *
     * @return full path to folder
     */
    public static String getFolderInElreRioHome(String baseDir) throws IllegalArgumentException {
        return getFolderInElreRioHome(baseDir, null);
    }

    /**
     * Return path to elrerio home
     * @return path to elrerio home
     */
    public static String getElreRioFolder(){
        String folder = null;

        String OS = System.getProperty("os.name");

        // Matches by substring, so any os.name containing "Windows" or "Linux" counts.
        if (OS.indexOf("Windows") >= 0) {
            String programFilesFolder = System.getenv("ProgramFiles");
            String programFilesX86Folder = System.getenv("ProgramFiles(X86)");

            File elrerioFolder = new File(programFilesFolder + File.separator + "elrerio");
            File elrerioFolderX86 = new File(programFilesX86Folder + File.separator + "elrerio");

            //check if elrerio folder exists in regular program files
            //or in x86 program files
            if(elrerioFolder.exists() && !elrerioFolderX86.exists())
                folder = programFilesFolder + File.separator + "elrerio";
            else if(!elrerioFolder.exists() && elrerioFolderX86.exists())
                folder = programFilesX86Folder + File.separator + "elrerio";
            else
                folder = programFilesFolder + File.separator + "elrerio";

        } else if (OS.indexOf("Linux") >= 0) {
            // Built with File.separator, which is always "/" on Linux.
            folder = "/var" + File.separator + "lib" + File.separator + "elrerio";
        }

        return folder;
    }

    /**
     * Return filename without extension
     * @param filename to extract
     * @return filename without extension
     */
    public static String getFilenameWithoutExtension(String filename){
        if(filename == null)return null;
        // Only the last dot is cut, so "a.tar.gz" gives "a.tar" and ".bashrc" gives "".
        int index = filename.lastIndexOf(".");
        if(index == -1) return filename;
        return filename.substring(0, index);
    }

    /**
     * Clean directory
     * @param dir to clean
     */
    public static void cleanDir(File dir){
        if(dir != null) {
            // listFiles returns null when dir is not a directory or cannot be read, so nothing is
            // deleted then.
            File[] files = dir.listFiles();
            if(files != null)
                for (File file : files)
                    file.delete();
        }
    }

    /**
     * Read file
     * @param uri URI
     * @param encoding charset
     * @return file as String object
     * @throws IOException if error occurred
     */
    public static String readFile(URI uri, Charset encoding)
            throws IOException
    {
        byte[] encoded = Files.readAllBytes(Paths.get(uri));
        return new String(encoded, encoding);
    }

    /**
     * Read file
     * @param inputStream of a file
     * @return file as String object
     */
    public static String readFile(InputStream inputStream) {
        // "\\A" matches only at input start, so the single token is the whole stream.
        Scanner s = new Scanner(inputStream, StandardCharsets.UTF_8.name()).useDelimiter("\\A");

        // An empty stream has no token, so "" is returned.
        String result = s.hasNext() ? s.next() : "";

        // Closing the Scanner also closes the caller's stream.
        s.close();

        return result;
    }

    /**
     * Return path to folder that contains all licensing data
     * @return path to folder
     */
    public static String getLicenseingFolder(){
        String folder = getElreRioFolder();
        if(folder == null) return null;

        String OS = System.getProperty("os.name");
        // The license folder is a subfolder only on Windows; on Linux it is the home folder
        // itself.
        if (OS.indexOf("Windows") >= 0)
            folder += File.separator + "license";

        return folder;
    }
}
