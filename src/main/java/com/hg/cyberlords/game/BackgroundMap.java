/*
 * Builds three per-tile layers (background piece, wall piece and a variation index) from the
 * category grid of a BasicMap, and answers lookups on them. Categories of 64 and above are handled
 * as wall tiles, and those below 64 as floor tiles. The constructor runs five passes in a fixed
 * order: variations from categories, background pieces from neighbour patterns, wall pieces (which
 * overwrite the background of each wall tile with -1), seeded random variants that read both
 * earlier layers, and finally markers written back into the BasicMap above walls. detectDoors and
 * createDoor rewrite pieces along door runs and are not called by the constructor.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.util.Util;

public class BackgroundMap
{

    /**
     * Background piece codes: 1 is plain floor, 2..5 its random variants, 8..19 sidewalk edge
     * pieces chosen from neighbours, 20..23 sidewalk variants and 32..34 door pieces.
     */
    public final static int BACKGROUND_EMPTY=0;
    public final static int BACKGROUND_FLOOR=1;
    public final static int BACKGROUND_FLOOR_VARIATIONS=2;

    public final static int BACKGROUND_SIDEWALK=8;
    public final static int BACKGROUND_SIDEWALK_VARIATIONS=20;

    public final static int BACKGROUND_SIDEWALK_DOOR_BEHIND_CENTER=32;
    public final static int BACKGROUND_SIDEWALK_DOOR=BACKGROUND_SIDEWALK_DOOR_BEHIND_CENTER;
    public final static int BACKGROUND_SIDEWALK_DOOR_LEFT=33;
    public final static int BACKGROUND_SIDEWALK_DOOR_RIGHT=34;

    /**
     * Indices into the first dimension of backgroundMap.
     */
    public final static int MAP_INFO_BACKGROUND=0;
    public final static int MAP_INFO_WALL=1;
    public final static int MAP_INFO_VARIATION=2;
    public final static int MAP_INFO_MAX=3;

    /**
     * Wall piece codes: 1..6 faces and corners, 8..11 random face variants, 16..21 roof pieces and
     * 24..26 door pieces.
     */
    public final static int MAP_WALL_EMPTY=0;
    public final static int MAP_WALL=1;
    public final static int MAP_WALL_ROOF=16;
    public final static int MAP_WALL_ROOF_START_T=17;
    public final static int MAP_WALL_ROOF_END=18;
    public final static int MAP_WALL_ROOF_END_T=21;
    public final static int MAP_WALL_DOOR_LEFT=24;
    public final static int MAP_WALL_DOOR_CENTER=25;
    public final static int MAP_WALL_DOOR_RIGHT=26;

    public final static int MAP_WALL_VARIATIONS=8;
    public final static int MAX_VARIATIONS_OUTDOOR=4;
    public final static int MAX_VARIATIONS=15;
    /**
     * VARIATION_UNKNOWN (15) is stored by setVariation unchanged and marks bottom-row wall tiles
     * that have no tile below them.
     */
    public final static int VARIATION_UNKNOWN=MAX_VARIATIONS;

    public final static int TILES_PER_SET=10;


    public static final int []backgroundSubstitueColors=
        {
                0x242010,0x322619,0x000000,0x000000,
                0x484E5B,0x444163,0x60507C,0x000000
        };


    /**
     * Source map; its categories drive every pass, and the blocker and door code write back into
     * its mapData.
     */
    public BasicMap bm;

    /**
     * Layout is [info][x][y], so x is the second index, and each cell holds one signed byte.
     */
    public byte backgroundMap[][][];
    public byte width,height;


    /**
     * Each pass reads layers that earlier passes wrote, so the call order below must be kept.
     */
    public BackgroundMap(BasicMap bm)
    {
        width=bm.getWidth();
        height=bm.getHeight();

        this.bm=bm;

        backgroundMap=new byte[MAP_INFO_MAX][width][height];

        createVariationMap();
        createBackgroundMap();
        // Must follow createBackgroundMap because it overwrites the background of every wall tile
        // with -1.
        createWallMap();
        // Needs both layers filled, since sidewalk variants copy the variant of the wall piece
        // directly above.
        createVariationsForMap();
        // Runs last and writes 88 into bm.mapData above each wall tile.
        createWallBlockersForMap();

    }

    public byte getHeight()
    {
        return height;
    }
    public byte getWidth()
    {
        return width;
    }


    /**
     * Off-map coordinates return -1, the same value createWallMap stores as the background of wall
     * tiles, so a background read of -1 does not tell the two apart.
     */
    public byte get(int x,int y,int info)
    {
        if(x<0 || y<0 || x>=width || y>=height)
            return (byte) -1;

        return backgroundMap[info][x][y];
    }
    public byte getBackground(int x,int y)
    {
        return get(x,y,MAP_INFO_BACKGROUND);
    }

    public byte getWall(int x,int y)
    {
        return get(x,y,MAP_INFO_WALL);
    }

    public byte getVariation(int x,int y)
    {
        return get(x,y,MAP_INFO_VARIATION);
    }

    /**
     * No bounds check: off-map coordinates throw ArrayIndexOutOfBoundsException, and the value is
     * truncated to a byte.
     */
    public void set(int x,int y,int info,int value)
    {
        backgroundMap[info][x][y]=(byte) (value);
    }

    public void setWall(int x,int y,int value)
    {
        set(x,y,MAP_INFO_WALL,value);
    }

    /**
     * Folds a raw variation into a small range: 0..3 become value%2 (0 or 1), 4 and above become
     * 4+(value-4)%3 (4..6), and VARIATION_UNKNOWN is kept as is. Example: 7 gives (7-4)%3=0,
     * stored as 4; 3 gives 1.
     */
    public void setVariation(int x,int y,int value)
    {
        int zw=0;

        if(value!=VARIATION_UNKNOWN)
        {
            if(value>=MAX_VARIATIONS_OUTDOOR)
            {
                value-=MAX_VARIATIONS_OUTDOOR;
                value=value%3;
                zw=MAX_VARIATIONS_OUTDOOR;
            }
            else
            {
                value=value%2;
            }
        }

        set(x,y,MAP_INFO_VARIATION,value+zw);
    }



    public void setBackground(int x,int y,int value)
    {
        set(x,y,MAP_INFO_BACKGROUND,value);
    }



    /**
     * Walkable means background 0 or 16..19 (sidewalk pieces SIDEWALK+8 to +11); any other value,
     * including -1 on wall tiles, and every off-map cell, blocks.
     */
    public boolean isFreeToWalk(int x,int y)
    {
        if(x<0 || y<0 || x>=width || y>=height)
            return false;

        else
        {
            if(getBackground(x,y)==BACKGROUND_EMPTY || (getBackground(x,y)>=16 && getBackground(x,y)<20))
                return true;
            else
                return false;

        }
    }

    /**
     * Canyon backgrounds are the range 48..95; off-map cells never count.
     */
    public boolean isCanyon(int x,int y)
    {
        if(x<0 || y<0 || x>=width || y>=height)
            return false;

        else
        {
            if(getBackground(x,y)>=48 && getBackground(x,y)<96)
                return true;
            else
                return false;

        }
    }

    public void createVariationMap()
    {
        for(int y=0;y<height;y++)
        {
            for(int x=0;x<width;x++)
            {
                byte cat=bm.get(x,y);
                byte variation=0;

                if(cat<64)
                {
                    // Example: category 40 gives 5, which setVariation stores as 4+(1%3)=5;
                    // category 20 gives 2, stored as 0.
                    variation=(byte) (cat/8);
                    setVariation(x,y,variation);
                }

                if(cat>=64)
                {
                    // walls take the variation of the tile below them
                    if(y<height-1)
                    {
                        cat=bm.get(x,y+1);

                        // If the tile below is also a wall, the variation stays 0.
                        if(cat<64)
                            variation=(byte) (cat/8);

                        setVariation(x,y,variation);
                    }
                    else
                        setVariation(x,y,VARIATION_UNKNOWN);
                }
            }
        }
    }
    
    /**
     * Floor tiles compare neighbour categories from getProofedCategory with 2 and pick a sidewalk
     * piece. The rules run in sequence and a later match overwrites an earlier one, so the order
     * of the ifs decides the piece. Wall tiles keep BACKGROUND_FLOOR here until createWallMap
     * replaces it.
     */
    public void createBackgroundMap()
    {
        byte cat;
        int background;

        for(int y=0;y<height;y++)
        {
            for(int x=0;x<width;x++)
            {
                cat=bm.get(x,y);
                background=BACKGROUND_FLOOR;

                if(cat<64)
                {
                    if( bm.getProofedCategory(x-1, y-1)==2 &&
                        bm.getProofedCategory(x,   y-1)==2 &&
                        bm.getProofedCategory(x+1, y-1)==2)
                        background=BACKGROUND_SIDEWALK;

                    if( bm.getProofedCategory(x-1, y-1)==2 &&
                        bm.getProofedCategory(x,   y-1)==2 &&
                        bm.getProofedCategory(x+1, y-1)<2)
                        background=BACKGROUND_SIDEWALK+1;


                    if( bm.getProofedCategory(x-1, y-1)==2 &&
                        bm.getProofedCategory(x,   y-1)<2)
                        background=BACKGROUND_SIDEWALK+2;


                    if( bm.getProofedCategory(x-1, y)==2 &&
                        bm.getProofedCategory(x-1, y)==2)
                        background=BACKGROUND_SIDEWALK+3;

                    if( bm.getProofedCategory(x+1, y-1)==2 &&
                        bm.getProofedCategory(x,   y-1)<2)
                        background=BACKGROUND_SIDEWALK+4;

                    if( bm.getProofedCategory(x-1, y-1)<2 &&
                        bm.getProofedCategory(x,   y-1)==2 &&
                        bm.getProofedCategory(x+1, y-1)==2)
                        background=BACKGROUND_SIDEWALK+5;

                    if( bm.getProofedCategory(x+1, y)==2 &&
                        bm.getProofedCategory(x+1, y)==2)
                        background=BACKGROUND_SIDEWALK+6;


                    if( bm.getProofedCategory(x-1, y-1)<2 &&
                        bm.getProofedCategory(x,   y-1)==2 &&
                        bm.getProofedCategory(x+1, y-1)<2)
                        background=BACKGROUND_SIDEWALK+7;


                    // Example: with all three tiles above and the left tile at 2 and no later rule
                    // matching, the piece goes 8, then 11 from the left-neighbour rule, then ends
                    // at 16 here.
                    if( bm.getProofedCategory(x-1, y)==2 &&
                        bm.getProofedCategory(x,   y-1)==2)
                        background=BACKGROUND_SIDEWALK+8;

                    if( bm.getProofedCategory(x+1, y)==2 &&
                        bm.getProofedCategory(x,   y-1)==2)
                        background=BACKGROUND_SIDEWALK+9;

                    // These last two rules look at the row below and override every earlier match.
                    if( bm.getProofedCategory(x, y+1)<2 &&
                        bm.getProofedCategory(x+1, y+1)==2 &&
                        bm.getProofedCategory(x+1,y)<2)
                        background=BACKGROUND_SIDEWALK+10;

                    if( bm.getProofedCategory(x, y+1)<2 &&
                        bm.getProofedCategory(x-1, y+1)==2 &&
                        bm.getProofedCategory(x-1,y)<2)
                        background=BACKGROUND_SIDEWALK+11;

                }

                backgroundMap[MAP_INFO_BACKGROUND][x][y]=(byte) background;
            }
        }
    }

    /**
     * Every wall-category tile starts at MAP_WALL_ROOF and only ever receives pieces above zero,
     * so each one ends with background -1.
     */
    public void createWallMap()
    {
        byte cat;
        int wall;

        for(int y=0;y<height;y++)
        {
            for(int x=0;x<width;x++)
            {
                cat=bm.get(x,y);
                wall=MAP_WALL_EMPTY;

                if(cat>=64)
                {
                    wall=MAP_WALL_ROOF;

                    // With none of the three tiles below at 2, the tile shows a face, chosen by
                    // whether its left and right neighbours are at 2.
                    if( bm.getProofedCategory(x-1, y+1)<2 &&
                        bm.getProofedCategory(x,   y+1)<2 &&
                        bm.getProofedCategory(x+1, y+1)<2)
                    {
                        wall=MAP_WALL_ROOF;

                        if( bm.getProofedCategory(x-1, y)==2 &&
                            bm.getProofedCategory(x+1, y)==2)
                            wall=MAP_WALL;

                        if( bm.getProofedCategory(x-1, y)==2 &&
                            bm.getProofedCategory(x+1, y)<2)
                            wall=MAP_WALL+1;

                        if( bm.getProofedCategory(x-1, y)<2 &&
                            bm.getProofedCategory(x+1, y)==2)
                            wall=MAP_WALL+2;

                        if( bm.getProofedCategory(x-1, y)<2 &&
                            bm.getProofedCategory(x+1, y)<2)
                            wall=MAP_WALL+3;
                    }

                    // Corner pieces 5 and 6 need one lower diagonal and the side neighbour on that
                    // same side at 2, with the rest of the row below under 2.
                    if( bm.getProofedCategory(x-1, y+1)==2 &&
                        bm.getProofedCategory(x,   y+1)<2  &&
                        bm.getProofedCategory(x+1, y+1)<2  &&
                        bm.getProofedCategory(x-1, y)==2)
                        wall=MAP_WALL+4;

                    if( bm.getProofedCategory(x+1, y+1)==2  &&
                        bm.getProofedCategory(x,   y+1)<2 &&
                        bm.getProofedCategory(x-1, y+1)<2 &&
                        bm.getProofedCategory(x+1, y)==2)
                        wall=MAP_WALL+5;

                    if( bm.getProofedCategory(x,   y)==2  &&
                        bm.getProofedCategory(x-1, y)==2  &&
                        bm.getProofedCategory(x+1, y)==2  &&
                        bm.getProofedCategory(x, y+1)<2 &&
                        bm.getProofedCategory(x,   y-1)==2)
                        wall=MAP_WALL_ROOF_START_T;



                    // Only tiles still marked as plain roof whose upper neighbour is under 2
                    // become roof-end pieces, again chosen by the left and right neighbours.
                    if(wall==MAP_WALL_ROOF && bm.getProofedCategory(x,y-1)<2)
                    {

                        if( bm.getProofedCategory(x-1, y)==2 &&
                            bm.getProofedCategory(x+1, y)==2)
                            wall=MAP_WALL_ROOF_END_T;

                        if( bm.getProofedCategory(x-1, y)<2 &&
                            bm.getProofedCategory(x+1, y)==2)
                            wall=MAP_WALL_ROOF_END;

                        if( bm.getProofedCategory(x-1, y)==2 &&
                            bm.getProofedCategory(x+1, y)<2)
                            wall=MAP_WALL_ROOF_END+1;

                        if( bm.getProofedCategory(x-1, y)<2 &&
                            bm.getProofedCategory(x+1, y)<2)
                            wall=MAP_WALL_ROOF_END+2;

                    }
                }

                setWall(x,y,wall);

                // Wall tiles get background -1, which isFreeToWalk treats as blocked.
                if(wall>0)
                    setBackground(x,y,-1);
            }
        }
    }
    
    /**
     * Scans each row for runs of mapData value 72. The first cell of a run passes both ifs, so a
     * run of n cells reaches count n+1, and n+2 at the cell that ends it. Example: 72 at x=5..7
     * gives count 5 at x=8 and createDoor(4, y, 5), spanning x=4..8. A run touching the last
     * column never triggers createDoor, since count resets with the next row.
     */
    public void detectDoors()
    {
        int doorStart=0;
        int count;

        for(int y=0;y<height;y++)
        {
            count=0;

            for (int x=0;x<width;x++)
            {
                if(bm.mapData[x][y]==72 && count==0)
                {
                    count++;
                    doorStart=x;
                }
                if(bm.mapData[x][y]==72 && count>0)
                {
                    count++;
                }
                if( bm.mapData[x][y]!=72 && count>0)
                {
                    count++;
                    createDoor(doorStart-1,y,count);
                    count=0;
                }
            }
        }


    }

    /**
     * Writes a door along row y from x to x+width-1 (left piece, width-2 centre pieces, right
     * piece), plus matching pieces in the background row below. Needs y>=1 and y+1<height, because
     * set and the mapData write are unchecked.
     */
    public void createDoor(int x,int y,int width)
    {
        setWall(x,y,MAP_WALL_DOOR_LEFT);
        setBackground(x,y+1,BACKGROUND_SIDEWALK_DOOR_LEFT);

        int i;
        for(i=1;i<width-1;i++)
        {
            setWall(x+i,y,MAP_WALL_DOOR_CENTER);
            setBackground(x+i,y+1,BACKGROUND_FLOOR);
            setBackground(x+i,y,BACKGROUND_FLOOR);
            setBackground(x+i,y,BACKGROUND_SIDEWALK_DOOR);
            // Clears the tile above each centre cell in bm.mapData.
            bm.mapData[x+i][y-1]=0;
        }

        // After the loop i equals width-1, so the right piece lands on x+width-1.
        setWall(x+i,y,MAP_WALL_DOOR_RIGHT);
        setBackground(x+i,y+1,BACKGROUND_SIDEWALK_DOOR_RIGHT);
    }


    /**
     * In each row, floor and sidewalk tiles may get a random variant and plain wall faces a random
     * variant that differs from the previous column's draw.
     */
    public void createVariationsForMap()
    {
        byte cat=0,cat2=0, oldCat=-1;
        byte var;

        // Draws come from Util seeded with 1337*Game.area, so the pattern depends on the area;
        // Util.setRandomSeed at the end reseeds it for later callers.
        Util.setSeed(1337*Game.area);

        for(int y=0;y<height;y++)
        {
            var=0;
            oldCat=-1;

            for(int x=0;x<width;x++)
            {
                cat=get(x,y,MAP_INFO_BACKGROUND);
                // A draw under 4 turns plain floor 1 into 2..5 and plain sidewalk 8 into 20..23;
                // other backgrounds keep their piece.
                var=(byte) Util.random(12);

                // sidewalks below a wall variation use the matching variation
                if(y>0 && cat==BACKGROUND_SIDEWALK)
                {
                    // Row y-1 has already been processed, so a wall above holding a variant 8..11
                    // gives cat2 0..3, which the sidewalk copies.
                    cat2=(byte) (get(x,y-1,MAP_INFO_WALL)-8);
                    if(cat2>=0 && cat2 < 4)
                        var=cat2;

                }

                if(var<4)
                {
                    if(cat==BACKGROUND_FLOOR)
                        set(x,y,MAP_INFO_BACKGROUND,(byte)(BACKGROUND_FLOOR_VARIATIONS+var));

                    if(cat==BACKGROUND_SIDEWALK)
                        set(x,y,MAP_INFO_BACKGROUND,(byte)(BACKGROUND_SIDEWALK_VARIATIONS+var));
                }

                // avoid the same wall variation twice in a row
                var=oldCat;

                // Redraws from MAP_WALL_VARIATIONS/2+1 = 5 values until the draw differs from the
                // previous column's. oldCat starts at -1 in each row, and a draw is made for every
                // cell, wall or not.
                while(var==oldCat)
                    var=(byte) Util.random(MAP_WALL_VARIATIONS/2+1);

                // Draws 0..3 turn a plain MAP_WALL face into 8..11; a draw of 4 or more leaves it
                // plain.
                if(var<MAP_WALL_VARIATIONS/2)
                {
                    if(backgroundMap[MAP_INFO_WALL][x][y]==MAP_WALL)
                        set(x,y,MAP_INFO_WALL,(byte)(MAP_WALL_VARIATIONS+var));
                }

                oldCat=var;
            }
        }

        for(int y=0;y<height;y++)
        {
            for(int x=0;x<width;x++)
            {
                cat=backgroundMap[MAP_INFO_BACKGROUND][x][y];
            }
        }

        Util.setRandomSeed();
    }

    /**
     * Starts at row 1 so that y-1 stays on the map; wall tiles in row 0 mark nothing.
     */
    public void createWallBlockersForMap()
    {
        byte cat;

        for(int y=1;y<height;y++)
        {
            for(int x=0;x<width;x++)
            {
                cat=bm.get(x,y);

                if(cat>=64)
                    bm.mapData[x][y-1]=88;
            }
        }
    }

	/**
	 * Returns 0 unless the tile's own value in layer mapInfo lies in the background range.
	 * Otherwise it returns a bitmask of the eight neighbours whose value lies in the overlay
	 * range: 1 top, 2 bottom, 4 left, 8 right, 0x10 top-right, 0x20 bottom-right, 0x40
	 * bottom-left, 0x80 top-left. Example: matches above and to the right give 1+8=9.
	 */
	public short getOverlayValue (int x, int y, 
								  int minBackgroundRange, int maxBackgroundRange, 
								  int minOverlay, int maxOverlay, 
								  int mapInfo)
	{

		int result = 0;

		byte value = get(x, y, mapInfo);

		// An off-map tile reads -1, so it passes only if the background range includes -1.
		if (value < minBackgroundRange || get(x, y, mapInfo) > maxBackgroundRange)
			return (short) result;

		//top
		if (y > 0)
		{
			value = get(x, y - 1, mapInfo);
			if (value >= minOverlay && value <= maxOverlay)
				result += 0x0001;
		}
		//bottom
		if (y < bm.height - 1)
		{
			value = get(x, y + 1, mapInfo);
			if (value >= minOverlay && value <= maxOverlay)
				result += 0x0002;
		}
		//left
		if (x > 0)
		{
			value = get(x - 1, y, mapInfo);
			if (value >= minOverlay && value <= maxOverlay)
				result += 0x0004;
		}
		//right
		if (x < bm.width - 1)
		{
			value = get(x + 1, y, mapInfo);
			if (value >= minOverlay && value <= maxOverlay)
				result += 0x0008;
		}
		//top right
		if (y > 0 && x < bm.width - 1)
		{
			value = get(x + 1, y - 1, mapInfo);
			if (value >= minOverlay && value <= maxOverlay)
				result += 0x0010;
		}
		//bottom right
		if (y < bm.height - 1 && x < bm.width - 1)
		{
			value = get(x + 1, y + 1, mapInfo);
			if (value >= minOverlay && value <= maxOverlay)
				result += 0x0020;
		}
		//bottom left
		if (y < bm.height - 1 && x > 0)
		{
			value = get(x - 1, y + 1, mapInfo);
			if (value >= minOverlay && value <= maxOverlay)
				result += 0x0040;
		}
		//top left
		if (y > 0 && x > 0)
		{
			value = get(x - 1, y - 1, mapInfo);
			if (value >= minOverlay && value <= maxOverlay)
				result += 0x0080;
		}

		return (short) result;
	}

}
