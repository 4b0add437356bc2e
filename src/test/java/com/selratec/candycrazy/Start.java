package com.selratec.candycrazy;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example, not a test: starts the game on a Host and plays the script named by
 * -Dscript=FILE (no script: wait 10000), one step a line; README lists the steps.
 * Run it with: mvn -q test -Dtest=Start [-Dscript=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start{
	@Test
	public void play() throws Exception{
		Host host=new Host();
		String script=System.getProperty("script");
		List<String> lines=script==null ? List.of("wait 10000") : Files.readAllLines(Paths.get(script));
		for(String line : lines){
			if(!line.isBlank()) host.step(line);
		}
		System.out.println("Activity finishing: "+host.activity.isFinishing());
	}
}
