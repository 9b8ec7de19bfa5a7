/*
 * Runs one long test that starts a fresh Host and then serves commands. A daemon thread copies
 * standard input lines into a queue, and only the test thread touches the Host. While no line is
 * waiting, each poll that times out runs one frame, so the game keeps moving between commands.
 */
package com.game.plane.client;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command behind ./play: runs StartAppGoogle and reads one command a line from standard
 * input (wait S, tap X Y, drag X1 Y1 X2 Y2, back, screen, quit). Surefire's name patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class Play
{
	@Test
	public void play() throws Exception
	{
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in)))
			{
				for (String line; (line = in.readLine()) != null;)
				{
					lines.put(line);
				}
			}
			catch (Exception e)
			{
			}
			// End of input or a read error queues quit, so the loop ends when standard input
			// closes; add cannot block on this unbounded queue.
			lines.add("quit");
		});
		// As a daemon it does not keep the JVM alive once the test returns.
		reader.setDaemon(true);
		reader.start();
		Host host = new Host();
		while (true)
		{
			// Waiting at most 16 ms matches one frame.
			String line = lines.poll(16, TimeUnit.MILLISECONDS);
			if (line == null)
			{
				host.frames(1);
				continue;
			}
			// Split on runs of whitespace after trim; a blank line gives one empty word, which the
			// empty case skips.
			String[] word = line.trim().split("\\s+");
			switch (word[0])
			{
			case "wait":
				host.seconds(Float.parseFloat(word[1]));
				break;
			case "tap":
				host.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "drag":
				host.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]),
						Float.parseFloat(word[4]));
				break;
			case "back":
				host.back();
				break;
			case "screen":
				System.out.println(host.screen());
				break;
			case "quit":
				return;
			case "":
				break;
			default:
				System.out.println("commands: wait S, tap X Y, drag X1 Y1 X2 Y2, back, screen, quit");
			}
			// Checked after every command, so a back that finishes the activity ends the session
			// and prints finished.
			if (host.activity.isFinishing())
			{
				System.out.println("finished");
				return;
			}
		}
	}
}
