/*
 * Reads a QR code from an image as a ZXing Reader. With the PURE_BARCODE hint it samples the image
 * straight as an upright, unskewed code. Otherwise it scans rows for finder patterns, keeps the
 * best three, estimates the symbol size and alignment pattern, and resamples the grid through a
 * perspective transform. Both paths end in the same decoder call, and the result gets corner
 * points plus byte-segment, error-correction and structured-append metadata.
 */
package app.telvetro;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import f9.b_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import p5.d_2;

public class QRCodeReader implements Reader {

  /**
   * Shared empty array used as the points of a pure-barcode result, since that path locates no
   * pattern positions.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  public final d_2 detector = new d_2(1);

  @Override
  public final Result decode(b_2 image, Map<DecodeHintType,?> hints)
      throws FormatException, NotFoundException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      // Pure path: the grid is cut straight from the black bounding box with no detection, so the
      // points stay empty.
      BitMatrix bits = extractPureBits(image.f());
      decoderResult = detector.c(bits, hints);
      points = NO_POINTS;
    } else {
      b_2 imageDetector = new b_2(image.f());

      ResultPointCallback resultPointCallback =
          hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      // May be null; it also goes to the finder so candidate points can be reported while
      // scanning.
      imageDetector.c = resultPointCallback;

      BitMatrix detectorImage = (BitMatrix) imageDetector.b;
      FinderPatternFinder finder = new FinderPatternFinder(detectorImage, resultPointCallback);
      boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
      int maxI = detectorImage.b;
      int maxJ = detectorImage.a;
      // Rows to skip between scans, so that the smallest expected finder pattern is still hit.
      int iSkip = maxI * 3 / 388;
      if (iSkip < 3 || tryHarder) {
        iSkip = 3;
      }

      // Counts five alternating runs: even states are black runs and odd states are white runs.
      int[] stateCount = new int[5];
      boolean done = false;
      for (int i = iSkip - 1; i < maxI && !done; i += iSkip) {
        finder.b(stateCount);
        int currentState = 0;
        for (int j = 0; j < maxJ; j++) {
          if (finder.a.b(j, i)) {
            // Black pixel
            if ((currentState & 1) == 1) {
              currentState++;
            }
            stateCount[currentState]++;
          } else if ((currentState & 1) == 0) {
            // White pixel after a black run
            if (currentState == 4) {
              if (FinderPatternFinder.c(stateCount)) {
                if (finder.e(stateCount, i, j)) {
                  if (finder.c) {
                    done = finder.f();
                  } else {
                    // Skip ahead to where the next finder pattern may start.
                    int rowSkip;
                    rowSkipSearch: {
                      if (finder.b.size() > 1) {
                        ResultPoint firstConfirmedCenter = null;
                        for (FinderPattern center : finder.b) {
                          if (center.d >= 2) {
                            if (firstConfirmedCenter == null) {
                              firstConfirmedCenter = center;
                              continue;
                            }
                            finder.c = true;
                            // Example: confirmed centers at (100,100) and (400,120) give (300 -
                            // 20) / 2 = 140 rows to skip.
                            rowSkip = (int) (Math.abs(firstConfirmedCenter.a - center.a)
                                - Math.abs(firstConfirmedCenter.b - center.b)) / 2;
                            break rowSkipSearch;
                          }
                        }
                      }
                      rowSkip = 0;
                    }
                    // The jump happens only when it passes the middle run; setting j to maxJ - 1
                    // ends this row's loop.
                    if (rowSkip > stateCount[2]) {
                      i += rowSkip - stateCount[2] - 2;
                      j = maxJ - 1;
                    }
                  }
                  finder.b(stateCount);
                  // After a candidate is taken, rows are scanned every two.
                  iSkip = 2;
                  currentState = 0;
                  continue;
                }
                finder.g(stateCount);
              } else {
                finder.g(stateCount);
              }
              // When the candidate is rejected, state 3 resumes mid-pattern, so the scan does not
              // restart from the first run.
              currentState = 3;
            } else {
              currentState++;
              stateCount[currentState]++;
            }
          } else {
            stateCount[currentState]++;
          }
        }
        // Catches a pattern that touches the right edge by using maxJ as its column; the next row
        // step becomes the first black run's width.
        if (FinderPatternFinder.c(stateCount) && finder.e(stateCount, i, maxJ)) {
          iSkip = stateCount[0];
          if (finder.c) {
            done = finder.f();
          }
        }
      }

      // Pick the three best finder patterns.
      int startSize = finder.b.size();
      // Fewer than three candidates cannot frame a code.
      if (startSize < 3) {
        throw NotFoundException.getNotFoundInstance();
      }
      float totalModuleSize = 0.0F;
      if (startSize > 3) {
        float totalSize = 0.0F;
        float square = 0.0F;
        for (FinderPattern center : finder.b) {
          float size = center.c;
          totalSize += size;
          square += size * size;
        }
        float count = startSize;
        float average = totalSize / count;
        // Example: sizes 4, 4, 5, 7 give mean 5, mean square 26.5 and deviation √1.5 ≈ 1.22; the
        // limit is max(1.0, 1.22), so only 7 is removed.
        float stdDev = (float) Math.sqrt(square / count - average * average);
        Collections.sort(finder.b, new FinderPatternFinder.c_2(average, null));
        float limit = Math.max(0.2F * average, stdDev);
        // Stops once three remain; i-- keeps the index on the element that slid into the removed
        // slot.
        for (int i = 0; i < finder.b.size() && finder.b.size() > 3; i++) {
          if (Math.abs(finder.b.get(i).c - average) > limit) {
            finder.b.remove(i);
            i--;
          }
        }
      }
      if (finder.b.size() > 3) {
        for (FinderPattern center : finder.b) {
          totalModuleSize += center.c;
        }
        float average = totalModuleSize / finder.b.size();
        Collections.sort(finder.b, new FinderPatternFinder.b_2(average, null));
        List<FinderPattern> possibleCenters = finder.b;
        // Keeps only the first three of the new order.
        possibleCenters.subList(3, possibleCenters.size()).clear();
      }
      FinderPattern[] patterns = {finder.b.get(0), finder.b.get(1), finder.b.get(2)};
      // After ordering, the array holds bottom-left, top-left and top-right, read back below from
      // info.a, info.b and info.c.
      ResultPoint.orderBestPatterns(patterns);
      FinderPatternInfo info = new FinderPatternInfo(patterns);

      ResultPoint topLeft = (FinderPattern) info.b;
      ResultPoint topRight = (FinderPattern) info.c;
      ResultPoint bottomLeft = (FinderPattern) info.a;

      float topRightModuleSize = imageDetector.b(topLeft, topRight);
      float moduleSize = (imageDetector.b(topLeft, bottomLeft) + topRightModuleSize) / 2.0F;
      // A module smaller than one pixel cannot be sampled.
      if (moduleSize < 1.0F) {
        throw NotFoundException.getNotFoundInstance();
      }

      int tltrCentersDimension = w.d_2.e0(w.d_2.w(topLeft.a, topLeft.b, topRight.a, topRight.b) / moduleSize);
      // Centers sit 3.5 modules in from each edge, so adding 7 to the mean center distance gives
      // the side: 14 modules between centers makes 21.
      int dimension = (w.d_2.e0(w.d_2.w(topLeft.a, topLeft.b, bottomLeft.a, bottomLeft.b) / moduleSize)
          + tltrCentersDimension) / 2 + 7;
      // A valid dimension is 1 mod 4.
      switch (dimension & 3) {
        case 0:
          dimension++;
          break;
        case 2:
          dimension--;
          break;
        case 3:
          throw NotFoundException.getNotFoundInstance();
      }

      int[] versionDecodeInfo = Version.e;
      if (dimension % 4 != 1) {
        throw FormatException.getFormatInstance();
      }
      Version provisionalVersion;
      try {
        // Example: side 25 gives version (25 - 17) / 4 = 2; an out-of-range number is reported as
        // a format error.
        provisionalVersion = Version.d((dimension - 17) / 4);
      } catch (IllegalArgumentException e) {
        throw FormatException.getFormatInstance();
      }
      int modulesBetweenFPCenters = provisionalVersion.c() - 7;

      // Look for an alignment pattern near the estimated bottom-right corner, widening the search.
      ResultPoint alignmentPattern;
      alignmentSearch: {
        if (provisionalVersion.b.length > 0) {
          // Completes the parallelogram: top-right plus bottom-left minus top-left. Example:
          // TL(10,10), TR(110,12), BL(8,108) give (108,110).
          float estBottomRightX = topRight.a - topLeft.a + bottomLeft.a;
          float estBottomRightY = topRight.b - topLeft.b + bottomLeft.b;
          // Moves the estimate 3 modules back toward the top-left; with 18 modules between centers
          // the factor is 1 - 3/18 ≈ 0.83.
          float correctionToTopLeft = 1.0F - 3.0F / modulesBetweenFPCenters;
          int estAlignmentX = (int) h2.i_2.m(estBottomRightX, topLeft.a, correctionToTopLeft, topLeft.a);
          int estAlignmentY = (int) h2.i_2.m(estBottomRightY, topLeft.b, correctionToTopLeft, topLeft.b);
          int allowanceFactor = 4;
          // Tries allowances of 4, 8 and 16; when 16 also fails the factor grows to 32, the loop
          // ends and no alignment pattern is used.
          while (allowanceFactor <= 16) {
            float allowance = allowanceFactor;
            try {
              alignmentPattern = imageDetector.e(moduleSize, estAlignmentX, estAlignmentY, allowance);
              break alignmentSearch;
            } catch (NotFoundException e) {
              allowanceFactor <<= 1;
            }
          }
        }
        alignmentPattern = null;
      }

      // 3.5 is a finder center in module units, so this value is the far center's coordinate.
      float dimMinusThree = dimension - 3.5F;
      float bottomRightX;
      float bottomRightY;
      float sourceBottomRight;
      if (alignmentPattern != null) {
        bottomRightX = alignmentPattern.a;
        bottomRightY = alignmentPattern.b;
        // The alignment center lies 3 modules further in, at dimension - 6.5.
        sourceBottomRight = dimMinusThree - 3.0F;
      } else {
        bottomRightX = topRight.a - topLeft.a + bottomLeft.a;
        bottomRightY = topRight.b - topLeft.b + bottomLeft.b;
        sourceBottomRight = dimMinusThree;
      }
      // Maps the four reference points of the ideal grid onto their image positions.
      PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(
          3.5F, 3.5F, dimMinusThree, 3.5F, sourceBottomRight, sourceBottomRight, 3.5F, dimMinusThree,
          topLeft.a, topLeft.b, topRight.a, topRight.b, bottomRightX, bottomRightY, bottomLeft.a, bottomLeft.b);
      BitMatrix sourceImage = (BitMatrix) imageDetector.b;
      BitMatrix bits = t4.e_2.g.w0(sourceImage, dimension, dimension, transform);
      // Points run bottom-left, top-left, top-right, with the alignment pattern last when one was
      // found.
      points = alignmentPattern == null
          ? new ResultPoint[]{bottomLeft, topLeft, topRight}
          : new ResultPoint[]{bottomLeft, topLeft, topRight, alignmentPattern};
      decoderResult = detector.c(bits, hints);
    }

    // If the code was mirrored: swap the bottom-left and the top-right points.
    Object other = decoderResult.f;
    // The length check skips the empty points of the pure path.
    if (other instanceof QRCodeDecoderMetaData && ((QRCodeDecoderMetaData) other).a && points.length >= 3) {
      ResultPoint bottomLeft = points[0];
      points[0] = points[2];
      points[2] = bottomLeft;
    }

    Result result = new Result(decoderResult.c, decoderResult.a, points, BarcodeFormat.QR_CODE);
    List<byte[]> byteSegments = decoderResult.d;
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.e;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // Structured-append data is added only when both sequence and parity are non-negative.
    if (decoderResult.g >= 0 && decoderResult.h >= 0) {
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.h);
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.g);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Measures the module size along the diagonal from the first black pixel, squares the bounds,
   * and samples each module near its center.
   */
  BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

    int[] leftTopBlack = image.e();
    int[] rightBottomBlack = image.c();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int height = image.b;
    int width = image.a;

    float moduleSize;
    {
      int x = leftTopBlack[0];
      int y = leftTopBlack[1];
      boolean inBlack = true;
      int transitions = 0;
      while (x < width && y < height) {
        if (inBlack != image.b(x, y)) {
          // Five color changes cross one 7-module finder pattern, so the span traveled divided by
          // 7 is the module size; 28 pixels gives 4.
          if (++transitions == 5) {
            break;
          }
          inBlack = !inBlack;
        }
        x++;
        y++;
      }
      // Reaching an edge before five changes means no full finder pattern lies on the diagonal.
      if (x == width || y == height) {
        throw NotFoundException.getNotFoundInstance();
      }
      moduleSize = (x - leftTopBlack[0]) / 7.0f;
    }

    int left = leftTopBlack[0];
    int top = leftTopBlack[1];
    int right = rightBottomBlack[0];
    int bottom = rightBottomBlack[1];
    if (left >= right || top >= bottom) {
      throw NotFoundException.getNotFoundInstance();
    }

    // The code is square; if the bounds are not, extend the right edge to match the height.
    if (bottom - top != right - left) {
      // Example: left 10, right 90, top 10, bottom 110 makes right 110.
      right = left + (bottom - top);
      if (right >= width) {
        throw NotFoundException.getNotFoundInstance();
      }
    }

    // Example: 101 pixels at module 4.0 rounds 25.25 to 25 columns.
    int matrixWidth = Math.round((float)(right - left + 1) / moduleSize);
    int matrixHeight = Math.round((float)(bottom - top + 1) / moduleSize);
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    if (matrixHeight != matrixWidth) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Shifts sampling half a module inward; module 4 gives a nudge of 2.
    int nudge = (int) (moduleSize / 2.0f);
    top += nudge;
    left += nudge;

    // If the last sample column lands past the right edge, the grid moves back left, but by no
    // more than the nudge.
    int nudgedTooFarRight =
        left + (int) ((matrixWidth - 1) * moduleSize) - right;
    if (nudgedTooFarRight > 0) {
      if (nudgedTooFarRight > nudge) {
        throw NotFoundException.getNotFoundInstance();
      }
      left -= nudgedTooFarRight;
    }
    int nudgedTooFarDown =
        top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
    if (nudgedTooFarDown > 0) {
      if (nudgedTooFarDown > nudge) {
        throw NotFoundException.getNotFoundInstance();
      }
      top -= nudgedTooFarDown;
    }

    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      // Each sample position is truncated to a whole pixel.
      int iOffset = top + (int) (y * moduleSize);
      for (int x = 0; x < matrixWidth; x++) {
        if (image.b(left + (int) (x * moduleSize), iOffset)) {
          bits.f(x, y);
        }
      }
    }
    return bits;
  }

}
