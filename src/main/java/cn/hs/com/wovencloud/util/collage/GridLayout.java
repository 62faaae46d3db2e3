/*
 * Computes where each image of a collage goes. createLayout picks a grid shape, and computeCells
 * fills it with equal square cells 2 pixels apart, centred vertically in the container. For 3, 5,
 * 7 and 8 images it then drops leading cells and recentres the shortened top row. Cells come back
 * row by row from the top, and CollageBuilder pairs them with images by index.
 */
package cn.hs.com.wovencloud.util.collage;

import java.util.LinkedList;
import java.util.List;

public class GridLayout {

    public static List<CollageCell> computeCells(int containerWidth,
                                                 int containerHeight, int childCount) {

        ColumnRowCount crc = createLayout(childCount);
        // The division is done in int before becoming float: width 300 with 3 columns gives (300 -
        // 6) / 3 = 98, leaving a 1-pixel margin on each side of every cell.
        float cellWidth = (containerWidth - (crc.columns * 2))
                / crc.columns;

        float cellHeight = cellWidth; // keep the view as square

        // This is the height left over after the square rows. With height 300 and 3 rows of 98 it
        // is 300 - 3 * (2 + 98) = 0, and half of it is added to every row so the grid sits
        // centred; it goes negative if the rows are taller than the container.
        float backgroundHeight = containerHeight
                - (crc.rows * (CollageCell.divide * 2 + cellHeight));

        List<CollageCell> result = new LinkedList<CollageCell>();

        for (int row = 0; row < crc.rows; row++) {
            for (int col = 0; col < crc.columns; col++) {
                CollageCell cell = new CollageCell();
                // Both axes step by cell size plus 2, so 98-pixel cells sit at x and y of 1, 101
                // and 201.
                cell.y = 1.0F + backgroundHeight / 2 + row * 2
                        + row * cellHeight;
                cell.x = col * 2 + 1 + col * cellWidth;
                cell.height = cellWidth;
                cell.width = cellHeight;
                result.add(cell);
            }
        }

        // Cells are removed before adjusting because each adjust method indexes the shifted list;
        // for 5, indices 0 and 1 are the shortened top row and 2 to 4 the full row below.
        switch (childCount) {
            case 3:
                result.remove(0);
                adjustThree(result);

                break;
            case 5:
                result.remove(0);
                adjustFive(result);
                break;

            case 7:
                result.remove(0);
                result.remove(0);
                adjustSeven(result);
                break;

            case 8:
                result.remove(0);
                adjustEight(result);
                break;

            default:
                break;
        }
        return result;
    }

    private static void adjustThree(List<CollageCell> result) {
        CollageCell cell0 = result.get(0);
        // In a 200-wide container the cells are 98 wide at x 1 and 101, so the lone top cell moves
        // to x 51, centred over the two below.
        float x = (result.get(1).x + result.get(2).x) / 2;
        cell0.x = x;
    }

    private static void adjustFive(List<CollageCell> result) {
        CollageCell cell0 = result.get(0);
        // The two top cells move to the midpoints of bottom columns 0 and 1 and of columns 1 and
        // 2, which is x 51 and 151 at width 300.
        float x = (result.get(2).x + result.get(3).x) / 2;
        cell0.x = x;

        CollageCell cell1 = result.get(1);
        float x1 = (result.get(1).x + result.get(3).x) / 2;
        cell1.x = x1;
    }

    private static void adjustSeven(List<CollageCell> result) {
        CollageCell cell0 = result.get(0);
        // The lone top cell takes the average x of the next row's three cells, which is the middle
        // column.
        float x = (result.get(1).x + result.get(2).x + result.get(3).x) / 3;
        cell0.x = x;
    }

    private static void adjustEight(List<CollageCell> result) {
        CollageCell cell0 = result.get(0);
        // The full row below starts at index 2 here, so the two top cells land on the same
        // midpoints as for five, x 51 and 151 at width 300.
        float x = (result.get(2).x + result.get(3).x) / 2;
        cell0.x = x;

        CollageCell cell1 = result.get(1);
        float x1 = (result.get(3).x + result.get(4).x) / 2;
        cell1.x = x1;
    }

    /**
     * Grid shape per count: 7 to 9 use 3 by 3, 5 and 6 two rows of three, 3 and 4 two by two, 2
     * one row of two, and any other count a single cell.
     */
    private static ColumnRowCount createLayout(int childCount) {
        ColumnRowCount crc = null;
        switch (childCount) {
            case 9:
            case 8:
            case 7:
                crc = new ColumnRowCount(3, 3, childCount);
                break;
            case 6:
            case 5:
                crc = new ColumnRowCount(2, 3, childCount);
                break;
            case 4:
            case 3:
                crc = new ColumnRowCount(2, 2, childCount);
                break;
            case 2:
                crc = new ColumnRowCount(1, 2, childCount);
                break;

            default:
                crc = new ColumnRowCount(1, 1, childCount);
                break;
        }
        return crc;
    }

    @SuppressWarnings("unused")
    private static class ColumnRowCount {
        int rows;
        int columns;
        int count;

        /**
         * Arguments are rows then columns; count is kept only for toString.
         */
        public ColumnRowCount(int rows, int columns, int count) {
            super();
            this.rows = rows;
            this.columns = columns;
            this.count = count;
        }

        @Override
        public String toString() {
            return "ColumnRowCount [rows=" + rows + ", columns=" + columns
                    + ", count=" + count + "]";
        }
    }

}
