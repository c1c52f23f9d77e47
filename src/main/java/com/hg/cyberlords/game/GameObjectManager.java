/*
 * Holds one area's game objects in typed Vectors, keeps two lists sorted for drawing, and advances
 * the animation pools each tick. Objects come from an area's ".o" resource in loadObjects, or from
 * the basic map and inline tables in createGameObjectsFromBasicData. Each object then goes through
 * addNewGameObject or addNewGroundObject, which put it into its sorted draw list and into every
 * typed list it matches. setRequestedResources reads the same ".o" file but only skips over the
 * fields to learn which images the area needs, so its reads must match loadObjects byte for byte.
 * gameObjectsDraworder stays sorted by y + draworderYOffset: insertDrawOrder stores each object's
 * index in lastDrawOrder, and correctDrawOrder uses that index as a starting point when it moves
 * an object.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Util;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class GameObjectManager {
    /**
     * Area number given to the constructor; loadObjects and setRequestedResources take their own
     * area number as an argument instead of reading this field.
     */
    public int mapNo;

    /**
     * Type codes stored in the first byte of each object record of an area's ".o" file; the code
     * decides which type-specific fields follow in that record.
     */
    public static final int PROTOTYPE_INTERACTION_OBJECT = 0;
    public static final int PROTOTYPE_DOOR_OBJECT = 1;
    public static final int PROTOTYPE_DECORATION_OBJECT = 2;
    public static final int PROTOTYPE_DECORATION_MAP = 3;
    public static final int PROTOTYPE_INC = 4;
    // index of the currently selectable terminal
    public int currentSelectableUseable;
    /**
     * updateSelectorOption resets this to 9999 and, on a hit, sets it to the list index of the
     * chosen object, the same value it stores in currentSelectableUseable.
     */
    public int currentSelectableUseableRange;
    public INCDirector ed;
    // Containers
    public Vector gameObjectsDecoration; // contains the decoration objects
    public Vector gameObjectsInteractive; // contains the interaction Objects, including Crates, Doors, Teleporter etc
    public Vector gameObjectsHero; // contains the hero instances
    public Vector gameObjectsINC; // contains the INCs
    public Vector gameObjectsShot; // the array of the shots
    public Vector gameObjectsPlaceableHelpers; // this array contains the placeable helpers
    /**
     * Sorted ascending by getValueByObject, so a lower index means a smaller y + draworderYOffset;
     * every object passed to addNewGameObject and every FX effect is inserted here.
     */
    public Vector gameObjectsDraworder; // container to hold the objects in the right draworder

    /**
     * Sorted the same way as gameObjectsDraworder but filled only by addNewGroundObject; the
     * objects in it get no lastDrawOrder index, and correctDrawOrder never touches this list.
     */
    public Vector groundObjectsDraworder; // container to hold the ground objects in the right draworder
    // Animation containers -
    // If an interactive object wants to animate itself the animationState is set to animationStateMax.
    public Vector animationPoolUsing; // contains the gameObjectsInteractive running their using animation
    /**
     * Objects stay in this pool once added; updateAnimationPool only wraps their animCounter and
     * never removes them.
     */
    public Vector animationPoolStandard; // contains the objects that are animated over a fixed timeframe.
    /**
     * Each effect here is also in gameObjectsDraworder, and updateAnimationPool removes it from
     * both lists once its animationState drops below zero.
     */
    public Vector animationPoolFX; // contains all One-Time-Instances them self
    // Reference to basic objects
    public BasicMap bm;
    public BackgroundMap bgm;
    // inc groups
    public int unitGroupCounter;
    public int enemyGroupCounter;

    public boolean fromLoadGame = false;

    /**
     * Only creates the empty containers and stores the references; no objects exist until
     * loadObjects, createGameObjectsFromBasicData or the add methods run.
     */
    public GameObjectManager(BasicMap bmReference, BackgroundMap bgmReference, int mapNo, boolean fromLoading) {

        gameObjectsDecoration = new Vector();
        gameObjectsInteractive = new Vector();
        gameObjectsHero = new Vector();

        gameObjectsINC = new Vector();
        gameObjectsShot = new Vector();
        gameObjectsPlaceableHelpers = new Vector();
        gameObjectsDraworder = new Vector();
        groundObjectsDraworder = new Vector();

        animationPoolUsing = new Vector();
        animationPoolStandard = new Vector();
        animationPoolFX = new Vector();

        bm = bmReference;
        bgm = bgmReference;

        fromLoadGame = fromLoading;

        this.mapNo = mapNo;
    }

    /**
     * Starts a countdown at animationStateMax that updateAnimationPool lowers by HG.CURRENT_DELAY
     * each tick. For example, a max of 300 and a delay of 100 gives 200, 100, 0 and then -100, so
     * the object leaves the pool on the fourth tick. Adding the same object twice puts it in the
     * Vector twice.
     */
    public void addUsingAnimation(GameObjectInteractive intObj) {
        intObj.animationState = intObj.animationStateMax;
        animationPoolUsing.addElement(intObj);
    }

    public void addStandardAnimation(GameObject gObj) {
        animationPoolStandard.addElement(gObj);
    }

    /**
     * The effect goes into the draw list here so that it is drawn while it runs;
     * updateAnimationPool takes it out of both lists.
     */
    public void addFXAnimation(GameObjectFX fx) {
        animationPoolFX.addElement(fx);
        insertDrawOrder(fx);
    }

    /**
     * Makes three passes: using animations count down and expire, FX effects run and expire, and
     * standard animations wrap their frame counters. Each pass reads its list size again on every
     * loop, because elements are removed while the loop runs.
     */
    public void updateAnimationPool() {
        int i;
        for (i = 0; i < animationPoolUsing.size(); i++) {
            GameObjectInteractive io = (GameObjectInteractive) animationPoolUsing.elementAt(i);
            // The countdown uses the current frame delay, so the length of an animation is
            // measured in time and not in ticks.
            io.animationState -= HG.CURRENT_DELAY;
            if (io.animationState < 0) {
                // removeElement shifts the later elements down by one, so i is stepped back to
                // check the element that now sits at this index.
                animationPoolUsing.removeElement(io);
                i--;
            }
        }

        for (i = 0; i < animationPoolFX.size(); i++) {
            GameObjectFX io = (GameObjectFX) animationPoolFX.elementAt(i);
            // run() advances the effect, and its animationState is checked only after that, so an
            // effect is drawn for at least one tick.
            io.run();
            if (io.animationState < 0) {
                animationPoolFX.removeElement(io);
                // Without this removal the finished effect would stay in the draw list.
                gameObjectsDraworder.removeElement(io);
                i--;
            }
        }

        for (i = 0; i < animationPoolStandard.size(); i++) {
            GameObject go = (GameObject) animationPoolStandard.elementAt(i);
            // The cycle length starts at the object's animSpeed and grows by property 2 of a
            // follow-up image times animSpeed. For example, an animSpeed of 100 and a property of
            // 3 give 100 + 300 = 400.
            int animSpeed = go.animSpeed;
            go.animCounter += HG.CURRENT_DELAY;
            // Decorations always take their extra length from the image numbered animImage + 1, if
            // it is loaded.
            if (go instanceof GameObjectDecoration) {
                if (Gfx.isImageAvailable(go.animImage + 1)) {
                    animSpeed += Gfx.getImageProperty(go.animImage + 1, 2) * go.animSpeed;
                }
            }
            // Interactive objects that are not used take the extra length from animImage + 1. Used
            // objects take it from animImage + 3 when animImage + 2 exists, and fall back to
            // animImage + 1 only when animImage + 2 is missing.
            if (go instanceof GameObjectInteractive) {
                if (!((GameObjectInteractive) go).isUsed) {
                    if (Gfx.isImageAvailable(go.animImage + 1)) {
                        animSpeed += Gfx.getImageProperty(go.animImage + 1, 2) * go.animSpeed;
                    }
                } else {
                    if (Gfx.isImageAvailable(go.animImage + 2)) {
                        if (Gfx.isImageAvailable(go.animImage + 3)) {
                            animSpeed += Gfx.getImageProperty(go.animImage + 3, 2) * go.animSpeed;
                        }
                    } else {
                        if (Gfx.isImageAvailable(go.animImage + 1)) {
                            animSpeed += Gfx.getImageProperty(go.animImage + 1, 2) * go.animSpeed;
                        }
                    }
                }
            }
            // The modulo keeps the time past the end of the cycle. With a cycle of 400 and a
            // counter of 430, the counter becomes 30, not 0. An animSpeed of zero would make this
            // modulo throw ArithmeticException.
            if (go.animCounter >= animSpeed) {
                go.animCounter = go.animCounter % animSpeed;
            }
        }
    }

    /**
     * The object always goes into the draw order first, then into each typed list whose class it
     * matches. The instanceof checks do not exclude each other, so an object that matches several
     * types lands in several lists.
     */
    public void addNewGameObject(GameObject go) {
        insertDrawOrder(go);
        if (go instanceof MovingObjectINC) {
            gameObjectsINC.addElement(go);
        }
        if (go instanceof MovingObjectHero) {
            gameObjectsHero.addElement(go);
        }
        if (go instanceof GameObjectShots) {
            gameObjectsShot.addElement(go);
        }
        if (go instanceof GameObjectDecoration) {
            gameObjectsDecoration.addElement(go);
        }
        if (go instanceof GameObjectInteractive) {
            gameObjectsInteractive.addElement(go);
        }
        if (go instanceof GameObjectPlaceableHelper) {
            gameObjectsPlaceableHelpers.addElement(go);
        }
    }

    /**
     * Ground objects skip gameObjectsDraworder completely, so correctDrawOrder and deleteDrawOrder
     * cannot find them. Only decorations also go into the typed decoration list.
     */
    public void addNewGroundObject(GameObject go) {
        insertGroundDrawOrder(go);
        if (go instanceof GameObjectDecoration) {
            gameObjectsDecoration.addElement(go);
        }

    }

    /**
     * Requests a fixed set of image groups and images, then scans the area's object file to mark
     * which INC ids and which decoration or interaction ids it uses. Those ids are mapped through
     * the GameDesign tables to image ids, and each mapped id requests its images. Finally the tile
     * sets used by the background map are requested. Nothing is built here.
     */
    public void setRequestedResources(int areaNo) {
        String a = "" + areaNo;

        // Decoration records mark index imageNo, which the later i < 100 check treats as a
        // decoration. Interaction and door records mark 100 + imageNo. A negative byte, or an
        // index past 198, throws ArrayIndexOutOfBoundsException.
        boolean[] requestedIncIDs = new boolean[199];
        boolean[] requestedDecorations = new boolean[199];


        // request image groups
        Gfx.requestImageGroups(8, true);
        // The second argument separates the first four group requests from the next four; the same
        // flag is passed to each single image request below.
        Gfx.requestImageGroups(4, true);
        Gfx.requestImageGroups(2, true);
        Gfx.requestImageGroups(1, true);

        Gfx.requestImageGroups(32, false);
        Gfx.requestImageGroups(16, false);
        Gfx.requestImageGroups(64, false);
        Gfx.requestImageGroups(128, false);

        // request single images
        Gfx.requestImage(106, false);
        Gfx.requestImage(107, false);
        Gfx.requestImage(108, false);
        Gfx.requestImage(109, false);
        Gfx.requestImage(110, false);
        Gfx.requestImage(111, false);
        Gfx.requestImage(112, false);
        Gfx.requestImage(113, false);
        Gfx.requestImage(114, false);
        Gfx.requestImage(115, false);
        Gfx.requestImage(116, false);
        Gfx.requestImage(117, false);
        Gfx.requestImage(118, false);
        Gfx.requestImage(119, false);
        Gfx.requestImage(120, false);
        Gfx.requestImage(121, false);
        Gfx.requestImage(122, false);
        Gfx.requestImage(123, false);
        Gfx.requestImage(124, false);
        Gfx.requestImage(105, false);

        Gfx.requestImage(301, true);
        Gfx.requestImage(302, true);
        Gfx.requestImage(303, true);

        Gfx.requestImage(254, true);
        Gfx.requestImage(255, true);
        Gfx.requestImage(256, true);
        Gfx.requestImage(257, true);
        Gfx.requestImage(258, true);
        Gfx.requestImage(259, true);
        Gfx.requestImage(260, true);
        Gfx.requestImage(261, true);
        Gfx.requestImage(262, true);
        Gfx.requestImage(263, true);

        Gfx.requestImage(294, true);
        Gfx.requestImage(295, true);
        Gfx.requestImage(296, true);
        Gfx.requestImage(299, true);
        Gfx.requestImage(300, true);

        Gfx.requestImage(426, true);
        Gfx.requestImage(427, true);
        Gfx.requestImage(428, true);

        // load the objects and analyse their usage
        try {
            // Opens "/h4h-<areaNo>.o", the same resource loadObjects reads; the stream is wrapped
            // twice and both wrappers are closed after the loop.
            DataInputStream mapDataFile = new DataInputStream(Util.getResourceAsStream("/h4h-" + a + ".o"));
            DataInputStream dataInput = new DataInputStream(mapDataFile);
            // Layout: an int record count, then for each record the type, tile x, tile y and image
            // number bytes, followed by a tail that depends on the type.
            int objectCount = dataInput.readInt();
            for (int i = 0; i < objectCount; i++) {

                byte type = dataInput.readByte();
                // The two position bytes are skipped because only the image number decides which
                // resources are needed.
                dataInput.readByte();
                dataInput.readByte();
                byte imageNo = dataInput.readByte();


                // A type code not listed here reads no tail, so the next record would start inside
                // the unread bytes.
                switch (type) {
                    case PROTOTYPE_INTERACTION_OBJECT:// Interaction object
                        // Skips the subtype byte, lock item int, unlock object byte and contained
                        // item int, in the order loadObjects reads them.
                        dataInput.readByte();
                        dataInput.readInt();
                        dataInput.readByte();
                        dataInput.readInt();

                        requestedDecorations[100 + imageNo] = true;

                        break;
                    case PROTOTYPE_DOOR_OBJECT:// Door object special case
                        // A door tail is shorter: a type byte, a lock item int and an open-on
                        // object byte, with no contained item.
                        dataInput.readByte();
                        dataInput.readInt();
                        dataInput.readByte();
                        requestedDecorations[100 + imageNo] = true;

                        break;
                    case PROTOTYPE_DECORATION_MAP: // Decoration object Map
                    case PROTOTYPE_DECORATION_OBJECT: // Decoration object not Map
                        // Decoration records of both kinds have no tail after the four common
                        // bytes.
                        requestedDecorations[imageNo] = true;

                        break;
                    case PROTOTYPE_INC:
                        // INC
                        dataInput.readByte();
                        // The INC tail has five bytes, one int and three bytes, matching subtype,
                        // disabled-by, patrol, impact level, plot id, item id, lock type, lock-on
                        // id and wait flag in loadObjects.
                        dataInput.readByte();
                        dataInput.readByte();
                        dataInput.readByte();
                        dataInput.readByte();
                        dataInput.readInt();
                        dataInput.readByte();
                        dataInput.readByte();
                        dataInput.readByte();

                        requestedIncIDs[imageNo] = true;
                        break;
                }
            }

            dataInput.close();
            mapDataFile.close();
        } catch (IOException ex) {
            // On a read failure the trace is printed, and the method goes on with whatever flags
            // were set so far, tile requests included.
            ex.printStackTrace();
        }

        // Analyse inc gfx
        int incNo = 0;
        // incNo and imageID are not reset for each id. If no row of GameDesignINC.incs matches,
        // the row from the last match, or row 0, is used again.
        int imageID = 0;
        for (int i = 0; i < requestedIncIDs.length; i++) {
            if (requestedIncIDs[i]) {
                // The scan goes through the whole table, so if several rows carry the same id, the
                // last one wins.
                for (int j = 0; j < GameDesignINC.incs.length; j++) {
                    if (GameDesignINC.incs[j][0] == i) {
                        incNo = j;
                    }
                }
                // Column 1 of the matched row holds the image id that decides which images to
                // request.
                imageID = GameDesignINC.incs[incNo][1];
                // Each case requests its base image and, for most cases, the following ids of that
                // set; an image id not listed requests nothing.
                switch (imageID) {
                    case 250:
                        Gfx.requestImage(250, true);
                        break;
                    // Enemy SEC_CAMERA
                    case 251:
                    case 65787:
                        System.out.println("ENEMY SEC_CAMERA SET");
                        Gfx.requestImage(251, true);
                        Gfx.requestImage(252, true);
                        Gfx.requestImage(253, true);
                        break;
                    // Enemy gangster
                    case 264:
                        System.out.println("ENEMY GANGSTER SET");
                        Gfx.requestImage(264, true);
                        Gfx.requestImage(265, true);
                        Gfx.requestImage(266, true);
                        Gfx.requestImage(267, true);
                        Gfx.requestImage(268, true);
                        break;
                    // Enemy Security 1
                    case 269:
                        System.out.println("ENEMY SECURITY_1 SET");
                        Gfx.requestImage(269, true);
                        Gfx.requestImage(270, true);
                        Gfx.requestImage(271, true);
                        Gfx.requestImage(272, true);
                        Gfx.requestImage(273, true);
                        break;
                    // Enemy Security 2
                    case 274:
                        System.out.println("ENEMY SECURITY_2 SET");
                        Gfx.requestImage(274, true);
                        Gfx.requestImage(275, true);
                        Gfx.requestImage(276, true);
                        Gfx.requestImage(277, true);
                        Gfx.requestImage(278, true);
                        break;
                    // Enemy Security 3
                    case 279:
                        System.out.println("ENEMY SECURITY_3 SET");
                        Gfx.requestImage(279, true);
                        Gfx.requestImage(280, true);
                        Gfx.requestImage(281, true);
                        Gfx.requestImage(282, true);
                        Gfx.requestImage(283, true);
                        break;
                    // Enemy Security 4
                    case 284:
                        System.out.println("ENEMY SECURITY_4 SET");
                        Gfx.requestImage(284, true);
                        Gfx.requestImage(285, true);
                        Gfx.requestImage(286, true);
                        Gfx.requestImage(287, true);
                        Gfx.requestImage(288, true);
                        break;
                    // Enemy Robot
                    case 289:
                    case 290:
                        System.out.println("ENEMY ROBOT SET");
                        Gfx.requestImage(289, true);
                        Gfx.requestImage(290, true);
                        Gfx.requestImage(291, true);
                        Gfx.requestImage(292, true);
                        Gfx.requestImage(293, true);
                        break;
                    case 297:
                        Gfx.requestImage(297, true);
                        break;
                    case 298:
                        Gfx.requestImage(298, true);
                        break;
                }

            }
        }

        // Analyse decoration gfx
        for (int i = 0; i < requestedDecorations.length; i++) {
            // Marked indices below 100 are looked up in the decoration table, and higher ones in
            // the interaction table at index - 100; both read the image id from column 2.
            if (requestedDecorations[i]) {
                // Get the Interaction or Decoration Entry
                if (i < 100) {
                    // A value of -1 marks that no row was found. In that case imageID keeps the
                    // value from the previous iteration or from the INC pass, and the switch
                    // requests those images again.
                    int decNo = -1;
                    for (int j = 0; j < GameDesignDO.decorationObjects.length; j++) {
                        if (GameDesignDO.decorationObjects[j][0] == i) {
                            decNo = j;
                        }
                    }

                    if (decNo != -1) {
                        imageID = GameDesignDO.decorationObjects[decNo][2];
                    }

                } else {
                    // interaction object
                    int intNo = -1;
                    // As with the other tables, the last row whose column 0 equals i - 100 is the
                    // one used.
                    for (int j = 0; j < GameDesignIO.interactiveObjects.length; j++) {
                        if (GameDesignIO.interactiveObjects[j][0] == i - 100) {
                            intNo = j;
                        }
                    }

                    if (intNo != -1) {
                        imageID = GameDesignIO.interactiveObjects[intNo][2];
                    }
                }

                // Most cases request the base id, alone or together with one more id; the
                // single-object cases request imageID itself, and any other value requests
                // nothing.
                switch (imageID) {
                    case 138:
                        Gfx.requestImage(138, true);
                        Gfx.requestImage(139, true);
                        break;
                    case 142:
                        Gfx.requestImage(142, true);
                        Gfx.requestImage(144, true);
                        break;
                    case 146:
                        Gfx.requestImage(146, true);
                        Gfx.requestImage(148, true);
                        break;
                    case 150:
                        Gfx.requestImage(150, true);
                        break;
                    case 154:
                        Gfx.requestImage(154, true);
                        Gfx.requestImage(156, true);
                        break;
                    case 158:
                        Gfx.requestImage(158, true);
                        Gfx.requestImage(160, true);
                        break;
                    case 162:
                        Gfx.requestImage(162, true);
                        Gfx.requestImage(164, true);
                        break;
                    case 166:
                        Gfx.requestImage(166, true);
                        break;
                    case 170:
                        Gfx.requestImage(170, true);
                        Gfx.requestImage(171, true);
                        break;
                    case 174:
                        Gfx.requestImage(174, true);
                        break;
                    case 178:
                        Gfx.requestImage(178, true);
                        break;
                    case 182:
                        Gfx.requestImage(182, true);
                        break;
                    case 186:
                        Gfx.requestImage(186, true);
                        Gfx.requestImage(188, true);
                        break;
                    case 190:
                        Gfx.requestImage(190, true);
                        break;
                    case 194:
                        Gfx.requestImage(194, true);
                        break;
                    case 198:
                        Gfx.requestImage(198, true);
                        Gfx.requestImage(200, true);
                        break;
                    case 202:
                        Gfx.requestImage(202, true);
                        break;
                    case 206:
                        Gfx.requestImage(206, true);
                        break;
                    case 210:
                        Gfx.requestImage(210, true);
                        Gfx.requestImage(211, true);
                        break;
                    case 214:
                        Gfx.requestImage(214, true);
                        break;
                    case 218:
                        Gfx.requestImage(218, true);
                        break;
                    case 222:
                        Gfx.requestImage(222, true);
                        break;
                    case 226:
                        Gfx.requestImage(226, true);
                        break;
                    case 230:
                        Gfx.requestImage(230, true);
                        break;
                    case 234:
                        Gfx.requestImage(234, true);
                        Gfx.requestImage(235, true);
                        break;
                    case 238:
                        Gfx.requestImage(238, true);
                        break;
                    case 242:
                        Gfx.requestImage(242, true);
                        break;
                    case 246:
                        Gfx.requestImage(246, true);
                        break;
                    // SINGLE OBJECTS
                    case 354:
                    case 364:
                    case 374:
                    case 384:
                    case 394:
                    case 404:
                    case 414:
                    case 424:
                    case 425:
                        Gfx.requestImage(imageID, true);
                        break;
                }

            }
        }

        // One flag for each of the eight tile sets; the variation byte of a cell must be between 0
        // and 7, or the index throws.
        boolean[] requestedTiles = new boolean[8];
        // Check which tile directories should be loaded and enable them
        for (int x = 0; x < Game.bm.getWidth(); x++) {
            // Width, height and variation come from Game.bm and Game.bgm, while the background
            // test uses this manager's bgm. A cell only counts when its background value is 0 or
            // higher.
            for (int y = 0; y < Game.bm.getHeight(); y++) {
                byte index = Game.bgm.getVariation(x, y);
                if (bgm.getBackground(x, y) >= 0) {
                    requestedTiles[index] = true;
                }
            }
        }
        for (int i = 0; i < 8; i++) {
            if (requestedTiles[i]) {
                System.out.println("TILE SET " + i + " IS SET");
                for (int j = 0; j < 10; j++) {
                    // Each set has ten consecutive image ids starting at 345 + 10 * i; for
                    // example, set 2 requests 365 through 374.
                    Gfx.requestImage(345 + (i * 10) + j, true);
                }
            } else {
                System.out.println("FREE: TILE SET " + i + " IS NOT SET");
            }
        }
    }

    /**
     * Reads the same records as setRequestedResources and builds an object for each one, then
     * registers it through addNewGameObject or addNewGroundObject. Positions are stored in tiles
     * and turned into pixel centres.
     */
    public void loadObjects(int areaNo) {
        String a = "" + areaNo;

        // read the object data of the area
        try {
            DataInputStream mapDataFile = new DataInputStream(Util.getResourceAsStream("/h4h-" + a + ".o"));
            DataInputStream dataInput = new DataInputStream(mapDataFile);
            // Every record must be read completely, tail included, or each following record is
            // read from the wrong offset.
            int objectCount = dataInput.readInt();
            for (int i = 0; i < objectCount; i++) {

                byte type = dataInput.readByte();
                byte posX = dataInput.readByte();
                byte posY = dataInput.readByte();
                byte imageNo = dataInput.readByte();


                // The pixel centre of the tile: with realTilesize 32 and posX 3, this gives 96 +
                // 16 = 112. The positions are signed bytes, so tile coordinates above 127 come out
                // negative.
                int posXReal = Game.realTilesize * posX + (Game.realTilesize / 2);
                int posYReal = Game.realTilesize * posY + (Game.realTilesize / 2);


                switch (type) {
                    case PROTOTYPE_INTERACTION_OBJECT:// Interaction object
                        byte subtype = dataInput.readByte();
                        int idLock = dataInput.readInt();
                        byte unlockOnObjectID = dataInput.readByte();
                        int containedItemId = dataInput.readInt();

                        GameObjectInteractive interactive = new GameObjectInteractive(posXReal, posYReal, imageNo, subtype);
                        // The record's tile is the bottom row of the footprint, so blocking starts
                        // fieldHeight - 1 rows higher. For example, posY 10 and height 3 block
                        // rows 8 to 10. Interactive objects pass true as the last argument, while
                        // decorations pass false.
                        bm.createObject(posX, posY - (interactive.fieldHeight - 1), interactive.fieldWidth, interactive.fieldHeight, true);

                        // A negative id means no lock item; otherwise a throwaway Inventory
                        // creates the key item that the object is locked with.
                        if (idLock >= 0) {
                            interactive.isLocked = true;
                            interactive.lock(new Inventory(true, true, this).createItemByID(idLock, 1));
                        }

                        // An unlock object id of 0 or higher also marks the object as locked, even
                        // when it has no lock item.
                        if (unlockOnObjectID >= 0) {
                            interactive.isLocked = true;
                            interactive.unlockedByObjectID = unlockOnObjectID;
                        }

                        if (containedItemId >= 0) {
                            // The inventory is created only when the object does not already have
                            // one, so an item is added to any inventory it came with.
                            if (interactive.inventory == null) {
                                interactive.inventory = new Inventory(true, true, this);
                            }
                            InventoryItem item = interactive.inventory.createItemByID(containedItemId, 1);
                            interactive.inventory.addItem(item);
                        }
                        addNewGameObject(interactive);

                        break;
                    case PROTOTYPE_DOOR_OBJECT:// Door object special case
                        byte typeDoor = dataInput.readByte();
                        int idField_DO = dataInput.readInt();
                        byte openOnObjectID = dataInput.readByte();
                        // Doors write a tile value into the basic map instead of calling
                        // createObject. createGameObjectsFromBasicData turns every tile of this
                        // value into a door object, so running it after this loader adds another
                        // object on this tile.
                        bm.mapData[posX][posY] = BasicMap.BASIC_DOOR_VERTICAL;
                        GameObjectInteractive interactiveDoor = new GameObjectInteractive(posXReal, posYReal, imageNo, typeDoor);
                        if (idField_DO >= 0) {
                            interactiveDoor.isLocked = true;
                            interactiveDoor.lock(new Inventory(true, true, this).createItemByID(idField_DO, 1));
                        }
                        if (openOnObjectID >= 0) {
                            interactiveDoor.isLocked = true;
                            interactiveDoor.unlockedByObjectID = openOnObjectID;
                        }
                        addNewGameObject(interactiveDoor);

                        break;
                    // Map decorations go into the ground draw list, while the next case puts its
                    // decorations into the main draw list; both block their footprint with false.
                    case PROTOTYPE_DECORATION_MAP: // Decoration object Map
                        GameObjectDecoration decoration = new GameObjectDecoration(posXReal, posYReal, imageNo);
                        bm.createObject(posX, posY - (decoration.fieldHeight - 1), decoration.fieldWidth, decoration.fieldHeight, false);
                        addNewGroundObject(decoration);
                        break;
                    case PROTOTYPE_DECORATION_OBJECT: // Decoration object not Map
                        GameObjectDecoration decoration2 = new GameObjectDecoration(posXReal, posYReal, imageNo);

                        bm.createObject(posX, posY - (decoration2.fieldHeight - 1), decoration2.fieldWidth, decoration2.fieldHeight, false);
                        addNewGameObject(decoration2);


                        break;
                    case PROTOTYPE_INC:
                        // INC
                        byte subtypeINC = dataInput.readByte();
                        // Like the other ids in this file, a negative disabled-by byte means none.
                        byte disabledByID = dataInput.readByte();
                        byte patrol = dataInput.readByte();
                        byte impactLevel = dataInput.readByte();
                        byte plotID = dataInput.readByte();
                        int itemId = dataInput.readInt();
                        byte lockType = dataInput.readByte();
                        byte lockOnID = dataInput.readByte();
                        byte waitAndSee = dataInput.readByte();
                        // INCs without a lock reference are always aggressive
                        byte aggressive = lockOnID == 0 ? (byte) 1 : waitAndSee;
                        // The constructor takes its arguments in a different order from the file,
                        // with lockOnID passed last.
                        MovingObjectINC inc = new MovingObjectINC(posXReal, posYReal, imageNo, subtypeINC, impactLevel, plotID, patrol, lockType, lockOnID);

                        // Patrol is also passed to the constructor, but only a value of exactly 1
                        // calls setOnPatrol.
                        if (patrol == 1) {
                            inc.setOnPatrol(true);
                        }
                        if (disabledByID >= 0) {
                            inc.disabledByObjectID = disabledByID;
                        }
                        if (itemId >= 0) {
                            InventoryItem item = inc.inventory.createItemByID(itemId, 1);
                            inc.inventory.addItem(item);
                        }
                        addNewGameObject(inc);
                        // Aggression is set after the INC is registered. A lock-on id of 0 forces
                        // aggressive; otherwise any nonzero wait flag makes the INC aggressive and
                        // 0 makes it passive.
                        if (aggressive == 0) {
                            inc.setAggressive(false);
                        } else {
                            inc.setAggressive(true);
                        }

                        break;
                }
            }

            dataInput.close();
            mapDataFile.close();
        } catch (IOException ex) {
            // Objects built before the failure stay registered, and the rest of the area is
            // missing.
            ex.printStackTrace();
        }

    }

    /**
     * Builds an area's objects from door tiles in the basic map and from two inline tables indexed
     * by Game.area. The tables hold rows only for areas 0 and 1, and any other area throws.
     * openPlayerLocks counts the interactive objects created, and each one receives the current
     * count as its last constructor argument, in creation order.
     */
    public void createGameObjectsFromBasicData() {
        int openPlayerLocks = 0;

        // Rows are scanned in the outer loop, so doors are created in row-major order, and they
        // come before the objects from the tables.
        for (int y = 0; y < bm.height; y++) {
            for (int x = 0; x < bm.width; x++) {

                byte tile = bm.get(x, y);
                int xPos = Game.realTilesize * x + (Game.realTilesize / 2);
                int yPos = Game.realTilesize * y + (Game.realTilesize / 2);

                switch (tile) {
                    case BasicMap.BASIC_DOOR_VERTICAL:
                        // The door is placed on the bottom edge of its tile: with tilesize 32 and
                        // y 5, yPos is 176 + 16 - 1 = 191. The case falls through into default,
                        // which only breaks.
                        GameObjectInteractive interactive = new GameObjectInteractive(xPos, yPos + (Game.realTilesize / 2) - 1, 2, openPlayerLocks);
                        openPlayerLocks++;
                        addNewGameObject(interactive);

                    default:
                        break;
                }

            }
        }

        // Each row is a flat list of (x, y, subtype) triples in tile coordinates. Area 0 has nine
        // triples and area 1 has one.
        int[][] incData = {{11, 12, 0, 5, 32, 0, 26, 16, 1, 26, 19, 1, 25, 20, 1, 26, 24, 1, 17, 21, 1, 22, 22, 2, 20, 22, 3},
                {15, 15, 1}
        };
        int posX, posY, subtype;
        GameObjectDecoration decoration;
        GameObjectInteractive interactive;

        for (int i = 0; i < (incData[Game.area].length / 3); i++) {
            posX = incData[Game.area][i * 3 + 0];
            posY = incData[Game.area][i * 3 + 1];
            subtype = incData[Game.area][i * 3 + 2];
            // Subtype 0 makes a decoration with image 1 that blocks with false. Subtypes 1, 2 and
            // 3 make interactive objects with images 1, 3 and 4, and the image-3 object is also
            // locked behind object id 15.
            switch (subtype) {
                case 0:
                    bm.createObject(posX, posY, 1, 1, false);
                    decoration = new GameObjectDecoration(posX * Game.realTilesize + (Game.realTilesize / 2), posY * Game.realTilesize + (Game.realTilesize / 2), 1);
                    addNewGameObject(decoration);
                    break;
                case 1:
                    bm.createObject(posX, posY, 1, 1, true);
                    interactive = new GameObjectInteractive(posX * Game.realTilesize + (Game.realTilesize / 2), posY * Game.realTilesize + (Game.realTilesize / 2), 1, openPlayerLocks);
                    openPlayerLocks++;
                    addNewGameObject(interactive);
                    break;
                case 2:
                    bm.createObject(posX, posY, 1, 1, true);
                    interactive = new GameObjectInteractive(posX * Game.realTilesize + (Game.realTilesize / 2), posY * Game.realTilesize + (Game.realTilesize / 2), 3, openPlayerLocks);
                    interactive.unlockedByObjectID = 15;
                    interactive.isLocked = true;
                    openPlayerLocks++;
                    addNewGameObject(interactive);
                    break;
                case 3:
                    bm.createObject(posX, posY, 1, 1, true);
                    interactive = new GameObjectInteractive(posX * Game.realTilesize + (Game.realTilesize / 2), posY * Game.realTilesize + (Game.realTilesize / 2), 4, openPlayerLocks);
                    openPlayerLocks++;
                    addNewGameObject(interactive);
                    break;
            }
        }
        // The second table uses the same triple layout for INCs: twelve triples for area 0 and one
        // for area 1.
        int[][] incData2 =
                {{20, 13, 0, 22, 11, 1, 23, 11, 1, 24, 11, 1, 21, 19, 0, 23, 17, 0, 28, 18, 1, 27, 20, 0, 28, 24, 1, 18, 18, 100, 18, 20, 101, 16, 19, 102},
                        {12, 12, 2}
                };
        int degree;
        MovingObjectINC inc;
        for (int i = 0; i < (incData2[Game.area].length / 3); i++) {
            posX = incData2[Game.area][i * 3 + 0];
            posY = incData2[Game.area][i * 3 + 1];
            subtype = incData2[Game.area][i * 3 + 2];
            // Subtypes 100, 101 and 102 map to degree 1, 2 and 3, and any other subtype to -1. The
            // degree is passed in the last constructor slot, where loadObjects passes lockOnID.
            switch (subtype) {
                case 100:
                    degree = 1;
                    break;
                case 101:
                    degree = 2;
                    break;
                case 102:
                    degree = 3;
                    break;
                default:
                    degree = -1;
                    break;
            }
            // The subtype fills the constructor slot that takes imageNo in loadObjects, and the
            // loop index fills the next slot.
            inc = new MovingObjectINC(posX * Game.realTilesize + (Game.realTilesize / 2), posY * Game.realTilesize + (Game.realTilesize / 2), subtype, i, 0, 0, 0, 0, degree);
            // The INCs at table positions 1, 2 and 3 are tied to object id 15, the same id that
            // unlocks the subtype-2 object above.
            if (i >= 1 && i <= 3) {
                inc.disabledByObjectID = 15;
            }
            addNewGameObject(inc);

        }

        // Locks by list position, so it depends on the order objects were added: door tiles first,
        // then table entries with subtypes 1 to 3. The list needs at least seven interactive
        // objects, or elementAt throws.
        if (Game.area == 0) {
            ((GameObjectInteractive) gameObjectsInteractive.elementAt(0)).lock(new InventoryItemQuest(2000, 1));
            ((GameObjectInteractive) gameObjectsInteractive.elementAt(1)).lock(new InventoryItemQuest(2000, 1));

            ((GameObjectInteractive) gameObjectsInteractive.elementAt(2)).lock(new InventoryItemQuest(2000, 1));
            ((GameObjectInteractive) gameObjectsInteractive.elementAt(3)).lock(new InventoryItemQuest(2000, 1));


            ((GameObjectInteractive) gameObjectsInteractive.elementAt(4)).lock(new InventoryItemQuest(2000, 1));
            ((GameObjectInteractive) gameObjectsInteractive.elementAt(5)).lock(new InventoryItemQuest(2000, 1));
            ((GameObjectInteractive) gameObjectsInteractive.elementAt(6)).lock(new InventoryItemQuest(2000, 1));
        }

        // Area 1's table adds only one interactive object, so locking index 1 needs a second one,
        // such as a door tile from the basic map.
        if (Game.area == 1) {
            ((GameObjectInteractive) gameObjectsInteractive.elementAt(0)).lock(new InventoryItemQuest(2001, 1));
            ((GameObjectInteractive) gameObjectsInteractive.elementAt(1)).lock(new InventoryItemQuest(2001, 1));
        }
    }

    /**
     * Compares only the tile under each object's anchor point, not its full footprint as
     * getObjectAt does. Decorations are checked first, then interactive objects.
     */
    public boolean fieldIsBlocked(int fieldX, int fieldY) {
        // check for those objects that stand on the map
        boolean result = false;
        GameObjectDecoration gObjD;
        for (int i = 0; i < gameObjectsDecoration.size(); i++) {
            gObjD = (GameObjectDecoration) gameObjectsDecoration.elementAt(i);
            if (fieldX == gObjD.x / Game.realTilesize && fieldY == gObjD.y / Game.realTilesize) {
                // Setting i to the size ends the loop at the first hit; the next loop still runs,
                // but it can only set result to true again.
                i = gameObjectsDecoration.size();
                result = true;
            }
        }

        GameObjectInteractive gObj;
        for (int i = 0; i < gameObjectsInteractive.size(); i++) {
            gObj = (GameObjectInteractive) gameObjectsInteractive.elementAt(i);
            if (fieldX == gObj.x / Game.realTilesize && fieldY == gObj.y / Game.realTilesize) {
                i = gameObjectsInteractive.size();
                result = true;
            }
        }
        return result;
    }

    /**
     * Converts the pixel position to a tile and returns the interactive object whose footprint
     * covers it, or null if there is none.
     */
    public GameObject getObjectAt(int posX, int posY) {
        int x = posX / Game.realTilesize;
        int y = posY / Game.realTilesize;

        GameObjectInteractive source = null;
        for (int i = 0; i < gameObjectsInteractive.size(); i++) {
            GameObjectInteractive interactive = (GameObjectInteractive) gameObjectsInteractive.elementAt(i);

            int gox = interactive.x / Game.realTilesize;
            int goy = interactive.y / Game.realTilesize;

            // The footprint spans columns gox to gox + fieldWidth - 1 and rows goy - fieldHeight +
            // 1 to goy. With tilesize 32, an object at (112, 336) with width 2 and height 3 covers
            // tiles x 3-4 and y 8-10. If several objects cover the tile, the last one in the list
            // wins.
            if (x >= gox && y >= goy - interactive.fieldHeight + 1 && x < gox + interactive.fieldWidth && y <= goy) {
                source = interactive;
            }
        }
        return source;
    }

    public int updateSelectorOption(int selectorOption, int selX, int selY, int type, boolean fromBeamer) {
        // Range is half of scale * 12; with scale 2 this is 12, and a terminal must lie closer
        // than 12 * 12 = 144 in squared distance.
        int rangeMax = Game.scale * 12;
        int range = rangeMax / 2;
        // From the beamer, the selection point moves down by a third of the range, 4 pixels in the
        // scale 2 example.
        if (fromBeamer) {
            selY += range / 3;
        }
        // Both fields are reset on every call, so no earlier selection survives a call that finds
        // nothing.
        currentSelectableUseable = -1;
        currentSelectableUseableRange = 9999;
        int currentDistance;
        int targetDistance = range * range;
        GameObjectInteractive target;
        // The search runs only when the basic map reports option 2 for the selected position and
        // type is 2; otherwise the option comes back unchanged.
        if (bm.getOptionForField(selX, selY) == 2) {
            currentDistance = 0;
            for (int i = 0; i < gameObjectsInteractive.size(); i++) {
                target = (GameObjectInteractive) gameObjectsInteractive.elementAt(i);
                if (target != null && type == 2) {

                    // Check for any target
                    if (target.isTerminal) {
                        // No Offset for selX/selY calculation
                        if (!fromBeamer) {
                            // Squared distances avoid a square root; the target's y is lowered by
                            // its yOffset before the difference is taken.
                            currentDistance = (target.x - selX) * (target.x - selX)
                                    + (target.y - target.yOffset - selY) * (target.y - target.yOffset - selY);
                        }
                        // Offset on y for selX/selY calculation
                        if (fromBeamer) {
                            // From the beamer, the vertical term is scaled by 2/3 in integer
                            // arithmetic, multiplied before dividing, so vertical distance counts
                            // for less.
                            currentDistance = (target.x - selX) * (target.x - selX)
                                    + (target.y - target.yOffset - selY) * (target.y - target.yOffset - selY) * 2 / 3;
                        }


                        // The comparison is strict, so of two terminals at the same distance the
                        // one earlier in the list is kept.
                        if (currentDistance < targetDistance) {
                            currentSelectableUseable = i;
                            currentSelectableUseableRange = i;
                            targetDistance = currentDistance;
                        }
                    }
                }
            }

            // check for any terminals
            if (currentSelectableUseable >= 0) {
                target = (GameObjectInteractive) gameObjectsInteractive.elementAt(currentSelectableUseable);
                // Option 10 is returned only when a terminal was found within range.
                selectorOption = 10;

            }
        }
        return selectorOption;
    }

    /**
     * Sort key for both draw lists; a larger value sorts later.
     */
    public int getValueByObject(GameObject go) {
        return go.y + go.draworderYOffset;
    }

    /**
     * Inserts before the first element whose key is equal or greater, so with keys [10, 20, 20,
     * 30] a new key of 20 goes to position 1, ahead of the equal ones. The later elements shift by
     * one while their lastDrawOrder stays unchanged, so those cached indices can be stale.
     */
    public void insertDrawOrder(GameObject go) {
        int value = getValueByObject(go);
        int position = 0;
        for (int i = 0; i < gameObjectsDraworder.size(); i++) {
            int comparedValue = getValueByObject((GameObject) gameObjectsDraworder.elementAt(i));
            if (comparedValue < value) {
                // go further
                position = i + 1;
            } else {
                // stop
                position = i;
                // Setting i to the size ends the scan at the first position that is not smaller.
                i = gameObjectsDraworder.size();
            }
        }
        gameObjectsDraworder.insertElementAt(go, position);
        // Only the inserted object's cached index is exact; correctDrawOrder searches outward from
        // a cached index to cope with the stale ones.
        go.lastDrawOrder = position;
    }

    /**
     * The same ordered insertion as insertDrawOrder, for the ground list, with no lastDrawOrder
     * bookkeeping.
     */
    public void insertGroundDrawOrder(GameObject go) {
        int value = getValueByObject(go);
        int position = 0;
        for (int i = 0; i < groundObjectsDraworder.size(); i++) {
            int comparedValue = getValueByObject((GameObject) groundObjectsDraworder.elementAt(i));
            if (comparedValue < value) {
                // go further
                position = i + 1;
            } else {
                // stop
                position = i;
                i = groundObjectsDraworder.size();
            }
        }
        groundObjectsDraworder.insertElementAt(go, position);
    }

    /**
     * Removes only the first match by identity; the cached indices of the elements behind it are
     * not changed, and the ground list is not searched.
     */
    public void deleteDrawOrder(GameObject go) {
        for (int i = 0; i < gameObjectsDraworder.size(); i++) {
            if (((GameObject) gameObjectsDraworder.elementAt(i)) == go) {
                gameObjectsDraworder.removeElementAt(i);
                i = gameObjectsDraworder.size() + 1;
            }
        }
    }

    /**
     * Moves go to its sorted place after its key has changed: up means the key got smaller and the
     * object moves toward the front, otherwise it moves toward the back. go must be in
     * gameObjectsDraworder, and the list must not be empty, or elementAt throws.
     */
    public void correctDrawOrder(GameObject go, boolean up) {

        // first find this object
        int lastDrawIndex = go.lastDrawOrder;
        // The cached index is clamped into the list bounds before the first lookup.
        if (lastDrawIndex < 0) {
            lastDrawIndex = 0;
        }
        if (lastDrawIndex > gameObjectsDraworder.size() - 1) {
            lastDrawIndex = gameObjectsDraworder.size() - 1;
        }
        int currentIndex = -1;
        if (((GameObject) gameObjectsDraworder.elementAt(lastDrawIndex)) == go) {
            currentIndex = lastDrawIndex;
        }
        if (currentIndex == -1) {
            // search outwards from the last known index
            int i = 0;
            // Checks positions at distance i on both sides of the cached index, and i grows until
            // go is found. If go is not in the list, this loop does not end.
            while (currentIndex == -1) {
                if (lastDrawIndex + i < gameObjectsDraworder.size() && ((GameObject) gameObjectsDraworder.elementAt(lastDrawIndex + i)) == go) {
                    currentIndex = lastDrawIndex + i;
                }
                if (lastDrawIndex - i >= 0 && ((GameObject) gameObjectsDraworder.elementAt(lastDrawIndex - i)) == go) {
                    currentIndex = lastDrawIndex - i;
                }
                i++;
            }
        }

        int drawOrderValue = getValueByObject(go);

        if (up) {
            // Each step swaps go with its left neighbour while go's key is smaller. With keys [10,
            // 30, 40, 25], the 25 passes 40 and then 30, and stops next to 10.
            if (currentIndex > 0) {
                int countedIndex = currentIndex;

                go.lastDrawOrder = currentIndex;
                while (countedIndex > 0) {
                    int checkDrawvalue = getValueByObject((GameObject) gameObjectsDraworder.elementAt(countedIndex - 1));
                    if (drawOrderValue < checkDrawvalue) {
                        // The neighbour moves one slot right, so its cached index is raised by one
                        // to match, and go's index is lowered by one.
                        gameObjectsDraworder.setElementAt((GameObject) gameObjectsDraworder.elementAt(countedIndex - 1), countedIndex);
                        ((GameObject) gameObjectsDraworder.elementAt(countedIndex)).lastDrawOrder++;
                        gameObjectsDraworder.setElementAt(go, countedIndex - 1);
                        go.lastDrawOrder--;
                        countedIndex--;
                    } else {
                        // Setting countedIndex to 0 ends the loop at the first neighbour whose key
                        // is not larger.
                        countedIndex = 0;
                    }
                }
            }
        } else {
            if (currentIndex < gameObjectsDraworder.size() - 1) {
                int countedIndex = currentIndex;
                go.lastDrawOrder = currentIndex;

                // The mirror of the upward case: go swaps with its right neighbour while its key
                // is larger, and the cached indices move in the opposite direction.
                while (countedIndex < gameObjectsDraworder.size() - 1) {
                    int checkDrawvalue = getValueByObject((GameObject) gameObjectsDraworder.elementAt(countedIndex + 1));
                    if (drawOrderValue > checkDrawvalue) {
                        gameObjectsDraworder.setElementAt((GameObject) gameObjectsDraworder.elementAt(countedIndex + 1), countedIndex);
                        ((GameObject) gameObjectsDraworder.elementAt(countedIndex)).lastDrawOrder--;
                        gameObjectsDraworder.setElementAt(go, countedIndex + 1);
                        go.lastDrawOrder++;
                        countedIndex++;
                    } else {
                        // Jumping to the last index ends the loop at the first neighbour whose key
                        // is not smaller.
                        countedIndex = gameObjectsDraworder.size() - 1;
                    }
                }
            }
        }
    }
}
