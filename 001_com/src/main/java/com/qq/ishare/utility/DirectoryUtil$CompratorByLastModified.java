package com.qq.ishare.utility;

import java.io.File;
import java.util.Comparator;

// 按最后修改时间升序比较文件
public class DirectoryUtil$CompratorByLastModified
  implements Comparator
{
  protected DirectoryUtil$CompratorByLastModified()
  {
  }

  public int compare(Object o1, Object o2)
  {
    if (o1 == o2)
      return 0;
    File file1 = (File)o1;
    File file2 = (File)o2;
    long diff = -file2.lastModified() + file1.lastModified();
    int result = 0;
    if (diff > 0L)
      result = 1;
    else if (diff < 0L)
      result = -1;
    return result;
  }
}
