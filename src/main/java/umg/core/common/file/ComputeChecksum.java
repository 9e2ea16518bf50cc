/*
 * Command-line tool that hashes each file directly inside one directory and prints a
 * "name,checksum" line for it to standard output. main passes the arguments to run. run uses
 * parseArgs to read the input directory (-i), an optional name-suffix filter (-ext) and an
 * algorithm (-alg), then streams each listed file through the matching Commons Codec digest. run's
 * result is the exit code: 0 once every file is hashed, or -1 at the first unreadable file.
 */
package umg.core.common.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.codec.digest.DigestUtils;

import umg.core.common.Executable;

public class ComputeChecksum implements Executable {

    // <editor-fold defaultstate="collapsed" desc="static methods">
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        Executable prog = new ComputeChecksum();
        // The exit status comes straight from run, so a calling script can tell 0 from -1.
        int err = prog.run(args);
        System.exit(err);
    }
    // </editor-fold>

    @Override
    public int run(String[] args) {
        final CommandLine cmd = parseArgs(args);

        File inDir = new File(cmd.getOptionValue("i"));

        // Lowercased so "SHA256" and "sha256" reach the same case below; without -alg the value is
        // sha256.
        String algorithm = cmd.getOptionValue("alg", "sha256").toLowerCase();

        File[] fileList = inDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // With no -ext every entry passes; otherwise only names whose lowercased form ends
                // with the given text, e.g. "Data.CSV" passes with -ext csv.
                return !cmd.hasOption("ext") || name.toLowerCase().endsWith(cmd.getOptionValue("ext"));
            }
        });
        for (File file : fileList) {

            try (FileInputStream fis = new FileInputStream(file)) {
                String checksum;
                switch (algorithm) {
                    case "md2":
                        checksum = DigestUtils.md2Hex(fis);
                        break;

                    case "md5":
                        checksum = DigestUtils.md5Hex(fis);
                        break;

                    case "sha1":
                        checksum = DigestUtils.sha1Hex(fis);
                        break;

                    case "sha256":
                        checksum = DigestUtils.sha256Hex(fis);
                        break;

                    case "sha384":
                        checksum = DigestUtils.sha384Hex(fis);
                        break;

                    case "sha512":
                        checksum = DigestUtils.sha512Hex(fis);
                        break;

                    // An unrecognised algorithm name falls back to SHA-256 instead of failing.
                    default:
                        checksum = DigestUtils.sha256Hex(fis);
                        break;

                }

                System.out.printf("%s,%s\n", file.getName(), checksum);

            } catch (IOException ex) {
                // Returning here ends the loop, so files after the unreadable one are never
                // hashed.
                return -1;
            }

        }

        return 0;
    }

    // <editor-fold defaultstate="collapsed" desc="private methods">
    private static CommandLine parseArgs(String[] args) {

        Options options = new Options();
        Option o = new Option("i", "input", true, "input directory");
        options.addOption(o);

        o = new Option("ext", "file_extension", true, "file extension");
        o.setRequired(false);
        options.addOption(o);

        o = new Option("alg", "algorithm", true, "hashing algorithm");
        o.setRequired(false);
        options.addOption(o);

        CommandLineParser parser = new PosixParser();
        CommandLine cmd = null;

        try {
            cmd = parser.parse(options, args);
        } catch (Exception e) {
            System.err.println("ERROR: " + e.getMessage() + "\n");
            // A malformed command line ends the process here, so run never receives a null
            // CommandLine.
            System.exit(-1);
        }

        return cmd;
    }
    // </editor-fold>

}
