// Stand-in for epMedia's EpEditor: each edit runs Debian's ffmpeg on a background thread.
package VideoHandle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each call builds an ffmpeg command from its arguments and runs it on a new thread. The listener
 * hears ffmpeg's "time=" as a part of the output's length, then success or failure from the exit
 * code. Outputs are H.264 with AAC sound in the container the output path's extension names.
 */
public class EpEditor {

    /** The streams changePTS speeds up or slows down. */
    public enum PTS { VIDEO, AUDIO, ALL }

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    private static final String TIME = "(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)";
    private static final Pattern PROGRESS = Pattern.compile("time=" + TIME);
    private static final Pattern DURATION = Pattern.compile("Duration: " + TIME);
    private static final Pattern SIZE = Pattern.compile("Video: .*?, (\\d+)x(\\d+)");
    private static final Pattern ROTATION = Pattern.compile("rotation of (-?\\d+)");

    /** Adds the arguments after "ffmpeg -y" and returns the output's length in seconds. */
    private interface Command {
        float build(List<String> args) throws IOException, InterruptedException;
    }

    /** What ffmpeg tells of an input; the frame size as it is shown. */
    private static final class Media {
        float seconds;
        int width;
        int height;
        boolean audio;
    }

    /**
     * Writes the video with its clip range, rotation, mirroring, filter and drawn pictures.
     */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        start(option, listener, args -> {
            StringBuilder graph = new StringBuilder();
            addVideo(video, 0, "v", args, graph);
            Collections.addAll(args, "-filter_complex", graph.toString(), "-map", "[v]", "-map", "0:a?");
            return length(video, probe(video.videoPath));
        });
    }

    /**
     * Joins the videos one after another, each with its own edits, fitted into the first one's frame
     * size; one without sound gets silence when another has sound.
     */
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        start(option, listener, args -> {
            List<Media> media = new ArrayList<>();
            boolean audio = false;
            for (EpVideo video : videos) {
                media.add(probe(video.videoPath));
                audio |= media.get(media.size() - 1).audio;
            }
            boolean turned = videos.get(0).rotation % 180 != 0;
            int width = (turned ? media.get(0).height : media.get(0).width) / 2 * 2;
            int height = (turned ? media.get(0).width : media.get(0).height) / 2 * 2;
            StringBuilder graph = new StringBuilder();
            StringBuilder concat = new StringBuilder();
            float seconds = 0;
            int input = 0;
            for (int i = 0; i < videos.size(); i++) {
                int first = input;
                float length = length(videos.get(i), media.get(i));
                seconds += length;
                input = addVideo(videos.get(i), first, "d" + i, args, graph);
                graph.append(String.format(Locale.ROOT, ";[d%d]scale=%d:%d:force_original_aspect_ratio=decrease,"
                        + "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1[v%d]", i, width, height, width, height, i));
                concat.append("[v").append(i).append(']');
                if (audio) {
                    if (!media.get(i).audio) {
                        Collections.addAll(args, "-f", "lavfi", "-t", number(length), "-i", "anullsrc");
                        first = input++;
                    }
                    graph.append(";[").append(first).append(":a]aformat=sample_rates=44100:channel_layouts=stereo[a")
                            .append(i).append(']');
                    concat.append("[a").append(i).append(']');
                }
            }
            graph.append(';').append(concat).append("concat=n=").append(videos.size())
                    .append(audio ? ":v=1:a=1[v][a]" : ":v=1:a=0[v]");
            // the parts' frame rates may differ, so frames keep their own times
            Collections.addAll(args, "-filter_complex", graph.toString(), "-map", "[v]", "-fps_mode", "vfr");
            if (audio) {
                Collections.addAll(args, "-map", "[a]");
            }
            return seconds;
        });
    }

    /**
     * Plays the picture (vr) and/or the sound (ar) backwards; a stream not reversed stays as it was.
     */
    public static void reverse(String videoin, String out, boolean vr, boolean ar, OnEditorListener listener) {
        start(new OutputOption(out), listener, args -> {
            Media media = probe(videoin);
            Collections.addAll(args, "-i", videoin);
            if (vr) {
                Collections.addAll(args, "-vf", "reverse");
            }
            if (ar && media.audio) {
                Collections.addAll(args, "-af", "areverse");
            }
            return media.seconds;
        });
    }

    /**
     * Plays the chosen streams times as fast (the speed screen offers 0.5 to 3).
     */
    public static void changePTS(String videoin, String out, float times, PTS pts, OnEditorListener listener) {
        start(new OutputOption(out), listener, args -> {
            Media media = probe(videoin);
            Collections.addAll(args, "-i", videoin);
            if (pts != PTS.AUDIO) {
                Collections.addAll(args, "-filter:v", "setpts=PTS/" + number(times));
            }
            if (pts != PTS.VIDEO && media.audio) {
                // atempo takes at least 0.5 at a time, so slower speeds chain halvings
                StringBuilder tempo = new StringBuilder();
                float rest = times;
                for (; rest < 0.5f; rest *= 2) {
                    tempo.append("atempo=0.5,");
                }
                Collections.addAll(args, "-filter:a", tempo.append("atempo=").append(number(rest)).toString());
            }
            return pts == PTS.AUDIO ? media.seconds : media.seconds / times;
        });
    }

    /**
     * Adds the video's inputs to args and its edits to graph, ending in [label]; returns the next
     * free input index.
     */
    private static int addVideo(EpVideo video, int input, String label, List<String> args, StringBuilder graph) {
        if (video.clipDuration > 0) {
            Collections.addAll(args, "-ss", number(video.clipStart), "-t", number(video.clipDuration));
        }
        Collections.addAll(args, "-i", video.videoPath);
        List<String> filters = new ArrayList<>();
        switch ((video.rotation % 360 + 360) % 360) {
            case 90:
                filters.add("transpose=clock");
                break;
            case 180:
                filters.add("hflip,vflip");
                break;
            case 270:
                filters.add("transpose=cclock");
                break;
        }
        if (video.flip) {
            filters.add("hflip");
        }
        if (video.filter != null) {
            filters.add(video.filter);
        }
        if (filters.isEmpty()) {
            filters.add("null");
        }
        if (graph.length() > 0) {
            graph.append(';');
        }
        String from = label + "_" + input;
        graph.append('[').append(input).append(":v]").append(String.join(",", filters)).append('[').append(from).append(']');
        int next = input + 1;
        for (EpDraw draw : video.draws) {
            if (draw.isAnimation) {
                Collections.addAll(args, "-ignore_loop", "0");
            }
            Collections.addAll(args, "-i", draw.picPath);
            graph.append(";[").append(next).append(":v]scale=").append(Math.round(draw.width)).append(':')
                    .append(Math.round(draw.height));
            String x = String.valueOf(draw.x);
            String y = String.valueOf(draw.y);
            if (draw.rotate != 0) {
                String angle = number(Math.toRadians(draw.rotate));
                graph.append(",format=rgba,rotate=").append(angle).append(":c=none:ow=rotw(").append(angle)
                        .append("):oh=roth(").append(angle).append(')');
                // the turned picture grows, so it is placed by its centre
                x = number(draw.x + draw.width / 2) + "-w/2";
                y = number(draw.y + draw.height / 2) + "-h/2";
            }
            String to = label + "_" + next;
            graph.append("[p").append(next).append("];[").append(from).append("][p").append(next).append("]overlay=")
                    .append(x).append(':').append(y).append(draw.isAnimation ? ":shortest=1" : "")
                    .append('[').append(to).append(']');
            from = to;
            next++;
        }
        graph.append(";[").append(from).append("]null[").append(label).append(']');
        return next;
    }

    private static float length(EpVideo video, Media media) {
        return video.clipDuration > 0 ? video.clipDuration : media.seconds - video.clipStart;
    }

    private static void start(OutputOption option, OnEditorListener listener, Command command) {
        new Thread(() -> {
            boolean done;
            try {
                List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin", "-y"));
                float seconds = command.build(args);
                Collections.addAll(args, "-pix_fmt", "yuv420p", option.outPath);
                Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                // ffmpeg ends its progress lines with \r
                Scanner lines = new Scanner(process.getInputStream(), StandardCharsets.UTF_8).useDelimiter("[\r\n]+");
                while (lines.hasNext()) {
                    Matcher time = PROGRESS.matcher(lines.next());
                    if (time.find() && seconds > 0) {
                        listener.onProgress(Math.min(1f, seconds(time) / seconds));
                    }
                }
                done = process.waitFor() == 0;
            } catch (IOException e) {
                done = false;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                done = false;
            }
            if (done) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }, "EpEditor").start();
    }

    /** Reads what ffmpeg prints of an input it is given with no output. */
    private static Media probe(String path) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("ffmpeg", "-hide_banner", "-nostdin", "-i", path)
                .redirectErrorStream(true).start();
        String info;
        try (InputStream in = process.getInputStream()) {
            info = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        process.waitFor();
        Media media = new Media();
        Matcher duration = DURATION.matcher(info);
        if (duration.find()) {
            media.seconds = seconds(duration);
        }
        Matcher size = SIZE.matcher(info);
        if (size.find()) {
            // a phone's portrait video is stored landscape with a quarter turn to show it
            Matcher rotation = ROTATION.matcher(info);
            boolean turned = rotation.find() && Integer.parseInt(rotation.group(1)) % 180 != 0;
            media.width = Integer.parseInt(size.group(turned ? 2 : 1));
            media.height = Integer.parseInt(size.group(turned ? 1 : 2));
        }
        media.audio = info.contains("Audio:");
        return media;
    }

    private static float seconds(Matcher time) {
        return Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60
                + Float.parseFloat(time.group(3));
    }

    private static String number(double value) {
        return String.format(Locale.ROOT, "%.3f", value);
    }
}
